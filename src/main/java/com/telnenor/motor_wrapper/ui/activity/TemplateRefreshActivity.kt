/*
 * Puts a SmartRefreshLayout into the bar template's body and lets subclasses fill it with their
 * own content. onInit runs the bar setup first, which inflates the refresh layout, and then colors
 * the widget, adds the child, links pull-to-refresh to onLoadRefresh and may start a first load.
 * Subclasses end the refresh animation through onRefreshFinish.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import com.telnenor.motor_wrapper.R
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RLinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class TemplateRefreshActivity: TemplateBarActivity(), IRefresh {

    /**
     * 添加界面子view
     * class types : [View] OR [Int]
     */
    abstract fun addRefreshChildView(): Any

    override fun addBodyView() = R.layout.motor_activity_template_refresh

    override fun onInit(savedInstanceState: Bundle?) {
        // This must come first, so the refresh layout and refreshWidget exist.
        super.onInit(savedInstanceState)
        refreshWidgetColorId()?.let { refreshWidget.setPrimaryColorsId(it) }
        // The same rule applies as for the bar's body: a View is added, an Int is inflated as a
        // layout id, and anything else throws.
        addRefreshChildView().let {
            when (it) {
                is View -> refreshWidget.addView(it)
                is Int -> LayoutInflater.from(getMContext()).inflate(it, refreshWidget)
                else -> throw IllegalArgumentException("子view类型只能是：View、int")
            }
        }
        refreshWidget.setOnRefreshListener {
            onLoadRefresh()
        }
        // The widget's own load-more is always off here, and pull refresh is on only when
        // refreshEnable returns true.
        refreshWidget.setEnableLoadMore(false)
        refreshWidget.setEnableRefresh(refreshEnable())
        if (autoLoadData()) {
            // With both defaults true, autoRefresh plays the refresh animation and its listener
            // calls onLoadRefresh. Otherwise onLoadRefresh is called directly, without the
            // animation.
            if (autoLoadDataByAutoRefresh()) refreshWidget.autoRefresh() else onLoadRefresh()
        }
    }

    @CallSuper
    override fun onRefreshFinish(success: Boolean) {
        refreshWidget.finishRefresh(success)
    }

    open fun refreshEnable() = true

    /**
     * 设置刷新动画颜色
     */
    open fun refreshWidgetColorId(): Int? = null

    /**
     * 是否进入自动加载
     */
    open fun autoLoadData() = true

    /**
     * 进入自动加载的时候是调用autoRefresh还是调用onLoadRefresh
     */
    open fun autoLoadDataByAutoRefresh() = true

    /**
     * 刷新侦听
     */
    @CallSuper
    open fun onLoadRefresh() {}

    fun getRefreshWidget() = refreshWidget

    @get:JvmName("refreshWidgetValue")
    val refreshWidget: SmartRefreshLayout
        get() = findViewById(R.id.matr_srl_refreshWidget)
    fun getRefreshWidgetContainer() = refreshWidgetContainer

    @get:JvmName("refreshWidgetContainerValue")
    val refreshWidgetContainer: RLinearLayout
        get() = findViewById(R.id.matr_srl_refreshWidgetContainer)

}
