/*
 * Base activity that fixes the orientation, may send a recreated activity back to the configured
 * splash screen, and registers with EventBus in onCreate, then releases that work in onDestroy.
 * Every setContentView variant runs swipe-to-back and status bar setup once the content exists,
 * and each step is gated by an overridable flag. The back key and a full swipe both end in
 * handlerBackEvent, which finishes the activity by default. Disposables and animators added while
 * the activity lives are kept in lazily created containers and are cleared or cancelled on
 * destroy. Toasts, loading dialogs, resource lookups and ViewModel creation go through shared
 * wrappers.
 */
package com.pack.pack_wrapper.ui.activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.swipepanel.SwipePanel
import com.blankj.utilcode.util.SizeUtils
import com.pack.pack_import.component.hook.Api28Hook
import com.pack.pack_import.component.statusbar.StatusBarUtil
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.exception.ExceptionType
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.smartshow.ISmartShow
import com.pack.pack_wrapper.wrapper.smartshow.SmartDialogWrapper
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class PackBaseActivity : AppCompatActivity(), ISmartShow, IDisposable {

    fun getTAG() = TAG

    /**
     * JvmName renames the property getter so it does not clash with the explicit getTAG() above.
     * The lazy value is the simple name of the runtime class, so each subclass logs under its own
     * name.
     */
    @get:JvmName("TAGValue")
    val TAG: String by lazy { this::class.java.simpleName }

    private val mCompositeDisposable by lazy { CompositeDisposable() }

    private val mAnimatorList by lazy { mutableListOf<Animator>() }

    fun getMPackBaseActivity() = mPackBaseActivity

    /**
     * Same renaming trick as TAG, so getMPackBaseActivity() can exist alongside the property.
     */
    @get:JvmName("mPackBaseActivityValue")
    val mPackBaseActivity: PackBaseActivity by lazy { this }

    @get:JvmName("mContextValue")
    val mContext: Context by lazy { this }

    fun getMContext() = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // 强制屏幕方向
        if (forceOrientationEnable()) requestedOrientation = requestedOrientation()
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // 重新启动的单纯辅助界面
        if (savedInstanceState != null && simpleRelaunchEnable()) {
            simpleRelaunch(savedInstanceState)
            return
        }
        // 事件绑定
        if (bindEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every added Disposable and empties the container.
        mCompositeDisposable.clear()
        mAnimatorList.forEach { it.cancel() }
        if (bindEventBus()) EventBus.getDefault().unregister(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after super so that android.R.id.content already holds the layout that
        // getSwipePanel wraps.
        swipeAndStatusSetting()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        swipeAndStatusSetting()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        swipeAndStatusSetting()
    }

    protected open fun swipeAndStatusSetting() {
        // 界面滑动
        if (swipeBackEnable()) swipeBack()
        // 状态颜色
        if (statusBarEnable()) statusBar()
    }

    // 重启
    protected open fun simpleRelaunch(savedInstanceState: Bundle?) {
        // CLEAR_TASK together with NEW_TASK removes the whole existing task, so the splash
        // activity becomes the only screen left.
        startActivity(Intent(this, PackConfig.configModel.splashActivity)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    //---快速资源-----------------------------------------------------------------------------------------

    fun getKDrawable(@DrawableRes drawableId: Int): Drawable = ResourcesUtilsWrapper.getDrawable(drawableId, mContext)

    fun getKColor(@ColorRes colorId: Int): Int = ResourcesUtilsWrapper.getColor(colorId, mContext)

    fun getKString(@StringRes stringId: Int): String = ResourcesUtilsWrapper.getString(stringId, mContext)

    /**
     * Uses String.format with the default locale, so number and date formatting follow the device
     * settings.
     */
    fun format(string: String, vararg args: Any) = String.format(string, *args)

    /**
     * 添加Disposable
     */
    override fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * 添加Animator
     */
    fun addAnimator(animator: Animator) {
        mAnimatorList.add(animator)
    }

    //---UI-----------------------------------------------------------------------------------------

    // 等待框显示
    override fun loading(msg: String?, show: Boolean) = SmartDialogWrapper.showLoading(mPackBaseActivity, msg, show)

    // 提示
    override fun post(msg: String?, success: Boolean) = if (success) SmartToastWrapper.success(msg) else SmartToastWrapper.fail(msg)

    // 成功提示
    open fun post(msg: String?) = post(msg, true)

    // 失败提示
    open fun postFail(msg: String?) = post(msg, false)

    // 提示
    override fun showToast(msg: String?, isLong: Boolean) = SmartToastWrapper.show(msg, isLong)

    fun showToast(msg: String?) = showToast(msg, false)

    //---事件分发-----------------------------------------------------------------------------------------

    // 返回键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here and always returns true, so the back key and a full swipe share
        // one exit path. Any override of handlerBackEvent that does not finish leaves the activity
        // open.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                handlerBackEvent()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // back事件处理 滑动事件处理
    open fun handlerBackEvent() {
        finish()
    }

    //---方便处理-----------------------------------------------------------------------------------------

    // 获取ViewModel
    open fun <T : ViewModel> getVM(modelClass: Class<T>) = getVM(this, modelClass)

    // 获取ViewModel
    fun <T : ViewModel> getVM(owner: ViewModelStoreOwner, modelClass: Class<T>) = ViewModelProvider(owner, object : ViewModelProvider.NewInstanceFactory() {}).get(modelClass)

    // 捕获异常
    fun catchMainException(throwable: Throwable) {
        // 主动捕获异常
        PackConfig.configModel.throwableHandler.handler(throwable, mPackBaseActivity, ExceptionType.UI)
    }

    //---系统计划-----------------------------------------------------------------------------------------

    // 是否开启定位框
    open fun statusBarImageEnable(): Pair<Boolean, View?> = Pair(false, null)

    // 状态栏
    open fun statusBar(@ColorRes themeColorId: Int, statusBarAlpha: Int = 0) {
        // Light mode is the default because isLightModel() returns true.
        if (isLightModel()) StatusBarUtil.setLightMode(this) else StatusBarUtil.setDarkMode(this)
        if (!swipeBackEnable()) StatusBarUtil.setColor(mPackBaseActivity, themeColorId, statusBarAlpha)
        else StatusBarUtil.setColor(mPackBaseActivity, themeColorId, statusBarAlpha)
        // 是否需要定位框
        val (isEnable, targetView) = statusBarImageEnable()
        // The pair's View is passed on only when the first value is true. The default pair (false,
        // null) skips this step.
        if (isEnable)
            StatusBarUtil.setTranslucentForImageView(mPackBaseActivity, statusBarAlpha, targetView)
    }

    // 默认状态栏
    open fun statusBar() = statusBar(0, 0)

    // 划动界面
    open fun getSwipePanel(): SwipePanel {
        // 轨道
        val swipePanel = SwipePanel(this)
        // 边缘
        swipePanel.setLeftEdgeSize(SizeUtils.dp2px(15f))
        // Both edge zones are 15 dp, which is 30 px on a screen with density 2. Only drags that
        // start inside these zones are handed to the panel.
        swipePanel.setRightEdgeSize(SizeUtils.dp2px(15f))
        // 滑动内容
        swipePanel.wrapView(mPackBaseActivity.findViewById(android.R.id.content))
        // Wrapping android.R.id.content is why this must run after setContentView.
        return swipePanel
    }

    // 界面划动
    open fun swipeBack() {
        // 滑动返回
        val swipePanel = getSwipePanel()
        swipePanel.setOnFullSwipeListener(object : SwipePanel.OnFullSwipeListener {
            override fun onFullSwipe(direction: Int) {
                // The panel is closed first, then the listener runs; by default that listener
                // calls handlerBackEvent and finishes the activity.
                swipePanel.close(direction)
                onSwipeBackListener(swipePanel, direction)
            }
        })
    }

    /**
     * A hook for subclasses that react to a completed swipe differently from the back key.
     */
    open fun onSwipeBackListener(swipePanel: SwipePanel, direction: Int) {
        handlerBackEvent()
    }

    //---执行计划-----------------------------------------------------------------------------------------

    // 是否绑定EventBus
    open fun bindEventBus(): Boolean = false

    /**
     * Checked on every setContentView call, together with swipeBackEnable.
     */
    open fun statusBarEnable(): Boolean = true // 是否自主设置状态栏

    open fun isLightModel(): Boolean = true // 是否黑色字体黑色线

    open fun swipeBackEnable(): Boolean = true // 是否滑动退出界面

    /**
     * When false, a recreated activity goes through the normal onCreate path.
     */
    open fun simpleRelaunchEnable(): Boolean = true // 是否允许重新启动后跳转到单纯辅助界面

    // 是否锁屏竖屏
    protected open fun forceOrientationEnable(): Boolean = true

    // 锁屏竖屏时 屏幕方向
    protected open fun requestedOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    //---其他-----------------------------------------------------------------------------------------

    // 占位符
    fun placeholder() = getKString(R.string.wrapper_common_Placeholder)

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // When the hook returns true, the requested orientation is dropped and the call to super
        // is skipped.
        if (Api28Hook.setRequestedOrientationHook(this)) return
        //在普通的 super 即可
        super.setRequestedOrientation(requestedOrientation)
    }
}
