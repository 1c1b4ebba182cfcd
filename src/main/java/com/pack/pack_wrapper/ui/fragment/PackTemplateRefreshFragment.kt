/*
 * A base fragment that wraps a subclass-supplied child view in a SmartRefreshLayout and routes
 * pull-to-refresh to onLoadRefresh. onInit sets the colours, adds the child, wires the listener,
 * fixes the enable flags and may start a first load. Subclasses finish a refresh through
 * onRefreshFinish.
 */
package com.pack.pack_wrapper.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @describe : 包了一层刷新布局
 */
abstract class PackTemplateRefreshFragment : PackCommonBaseFragment(), IRefresh {
    override fun layoutId(): Int {
        return R.layout.wrapper_fragment_template_refresh
    }

    override fun onInit() {
        refreshWidgetColorId()?.let {
            refreshWidget.setPrimaryColorsId(it)
        }
        val addRefreshChildView = addRefreshChildView()
        // The child may be a View instance or a layout resource Int; any other type throws.
        when (addRefreshChildView) {
            is View -> {
                refreshWidget.addView(addRefreshChildView)
            }
            is Int -> {
                // Inflating with refreshWidget as root attaches the layout directly to it.
                LayoutInflater.from(getMContext()).inflate(addRefreshChildView, refreshWidget)
            }
            else -> {
                throw IllegalArgumentException("子view类型只能是：View、int")
            }
        }
        refreshWidget.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onLoadRefresh()
            }
        })
        // Load-more in the refresh layout stays off; the list subclass pages through its adapter's
        // load-more listener.
        refreshWidget.setEnableLoadMore(false)
        refreshWidget.setEnableRefresh(refreshEnable())
        if (autoLoadData()){
            // autoRefresh plays the header animation and reaches onLoadRefresh through the
            // listener; the else branch loads without any animation.
            if (autoLoadDataByAutoRefresh()){
                //使用 自动刷新方式
                refreshWidget.autoRefresh()
            }else{
                //强制走一次 刷新 数据操作
                onLoadRefresh()
            }
        }
    }

    open fun autoLoadData()=true
    open fun autoLoadDataByAutoRefresh()=true
    open fun refreshEnable()=true
    /***如果需要指定刷新的 颜色 返回对应int值 */
    open fun refreshWidgetColorId(): Int? {
        return null
    }
    open fun onLoadRefresh() {
    }

    /**
     * Ends the refresh state, passing success through to the layout.
     */
    override fun onRefreshFinish(success: Boolean) {
        refreshWidget.finishRefresh(success)
    }


    abstract fun addRefreshChildView(): Any
    fun getRefreshWidget() = refreshWidget

    /**
     * The JVM name keeps this getter from clashing with getRefreshWidget() above.
     */
    @get:JvmName("refreshWidgetValue")
    val refreshWidget: SmartRefreshLayout get() = getMRootView().findViewById<SmartRefreshLayout>(R.id.wftr_srl_refreshContainer)
    /**
     * Like refreshWidget, this calls findViewById on every access.
     */
    val refreshWidgetContainer: LinearLayout get() = getMRootView().findViewById<LinearLayout>(R.id.wftr_srl_refreshContainerContainer)

}
