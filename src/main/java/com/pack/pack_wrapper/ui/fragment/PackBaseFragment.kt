/*
 * Base fragment that lazily exposes its tag, context and host activity, failing with
 * IllegalArgumentException when these are read before attachment or from a host that is not a
 * PackBaseActivity. If bindEventBus is overridden to return true, the fragment registers on the
 * default EventBus in onCreate and unregisters in onDestroy, so that value must stay the same in
 * between. ViewModel lookups go through the host activity's getVM, scoped either to the activity
 * or to this fragment.
 */
package com.pack.pack_wrapper.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.pack.pack_wrapper.ui.activity.PackBaseActivity

abstract class PackBaseFragment : Fragment() {

    val TAG by lazy { this::class.java.simpleName }


    /**
     * The first read is cached, so both checks run only once and must happen after the fragment is
     * attached.
     */
    val mPackBaseActivity: PackBaseActivity by lazy {
        if (activity == null){
            throw IllegalArgumentException("activity is null,检查获取时机")
        }
        if (activity !is PackBaseActivity){
            throw IllegalArgumentException("必须继承基类BaseActivity去实现")
        }
        activity as PackBaseActivity
    }

    protected val mPackBaseFragment:PackBaseFragment by lazy {
        this
    }

    fun getMContext() = mContext

    /**
     * JvmName renames the property getter so it does not clash on the JVM with getMContext
     * declared above.
     */
    @get:JvmName("mContextValue")
    val mContext: Context by lazy {
        context ?: throw IllegalArgumentException("上下文不允许为空，请检查获取时机是否有问题")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bindEventBus()) org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bindEventBus()) org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * 获取Activity层的ViewModel
     * @return T
     */
    open fun <T : ViewModel> getVMByActivity(
        modelClass: Class<T>
    ): T {
        return mPackBaseActivity.getVM(
            modelClass
        )
    }

    /**
     * 获取Fragment层级的ViewModel
     * @return T
     */
    open fun <T : ViewModel> getVMByFragment(
        modelClass: Class<T>
    ): T {
        // Passing this fragment as the owner scopes the ViewModel to the fragment, while
        // getVMByActivity shares one instance across the activity.
        return mPackBaseActivity.getVM(
            this,
            modelClass
        )
    }

    open fun bindEventBus():Boolean{
        return false
    }
}
