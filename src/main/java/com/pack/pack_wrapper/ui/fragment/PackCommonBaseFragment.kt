/*
 * Fragment base that reads its arguments in onCreate and builds its root view once. Any exception
 * from getBundleExtras or onInit goes to the host activity's catchMainException instead of
 * propagating. Because reuseEnable returns true, a later onCreateView returns the view already
 * built and skips onInit, so view setup in onInit runs only on first creation.
 */
package com.pack.pack_wrapper.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pack.pack_wrapper.config.XLog

abstract class PackCommonBaseFragment : PackLazyLoadBaseFragment() {

    private var mInterRootView:View? = null
    fun getMRootView() = mRootView

    /**
     * Cached on first read, so it throws if read before onCreateView has set mInterRootView.
     */
    @get:JvmName("mRootViewValue")
    val mRootView:View by lazy {
        mInterRootView?: throw IllegalArgumentException("mInterRootView不可以为null,请检查业务逻辑是否有问题？")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            getBundleExtras(arguments)
        }catch (e:Throwable){
            mPackBaseActivity.catchMainException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mInterRootView ==null || !reuseEnable()){
            XLog.d(TAG,"onCreateView: ")
            mInterRootView = layoutFun(inflater,container)
            try {
                onInit()
            }catch (e:Throwable){
                mPackBaseActivity.catchMainException(e)
            }
        }
        return mInterRootView
    }

    /**
     * Passing false for attachToRoot leaves adding the view to the fragment manager, which
     * attaches the returned root to the container.
     */
    open fun layoutFun(inflater: LayoutInflater,container: ViewGroup?):View {
        return inflater.inflate(layoutId(), container, false)
    }

    fun reuseEnable(): Boolean{
        return true
    }

    abstract fun layoutId(): Int
    open fun getBundleExtras(arguments: Bundle?){}
    abstract fun onInit()
}
