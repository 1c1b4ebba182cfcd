/*
 * A demo screen whose buttons open the about, register, login, forgot-password and setting
 * screens, or show three variants of a centered dialog, above four sample list rows. The login
 * status text is set at init and again whenever an EventAppLogin arrives, reading
 * GlobalConfig.apiUserDetail each time. Back presses use mBackKeyPressed as a two-press exit: the
 * first arms the flag and a timer later clears it, while a second press inside that window exits
 * the app.
 */
package com.telnenor.telnenor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.VibrateUtils
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.event.EventAppLogin
import com.telnenor.motor_wrapper.ui.activity.MotorBaseActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.ui.activity.setting.AboutActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.user.ForgetPasswordActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.ui.activity.user.RegisterActivity
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.pack.pack_wrapper.config.XLog
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DemoActivity : MotorBaseActivity() {
    companion object {

        /**
         * Starts the screen from the given Context with no extras.
         */
        fun goIntent(context: Context) {
            val intent = Intent(context, DemoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * True only between a first back press and the timer reset; read and written by
     * handlerBackEvent.
     */
    private var mBackKeyPressed = false

    /**
     * Delivered on the main thread, so updateUserStatus can write to the TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(eventAppLogin: EventAppLogin) {
        updateUserStatus()
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.app_activity_demo)
        findViewById<Button>(R.id.am_tv_about).setOnClickListener {
            AboutActivity.goIntent(mContext)
        }
        findViewById<Button>(R.id.am_tv_register).setOnClickListener {
            RegisterActivity.goIntent(mContext)
        }
        findViewById<Button>(R.id.am_tv_login).setOnClickListener {
            LoginActivity.goIntent(mContext)
        }
        findViewById<Button>(R.id.am_tv_forget).setOnClickListener {
            ForgetPasswordActivity.goIntent(mContext)
        }
        findViewById<Button>(R.id.am_tv_setting).setOnClickListener {
            SettingActivity.goIntent(mContext)
        }
        findViewById<Button>(R.id.am_tv_dialog1).setOnClickListener {
            // Shortest form: it passes only the content text and a confirm callback, and every
            // other argument keeps its default.
            CenterTemplateDialog(mContext)
                .initCommonView("我是内容区域", okOnClick = { showToast("确认") })
                .show()
        }
        findViewById<Button>(R.id.am_tv_dialog2).setOnClickListener {
            // Positional arguments in order: content, title, cancel label, confirm label, cancel
            // callback, confirm callback, then a false flag.
            CenterTemplateDialog(mContext)
                .initCommonView("我是内容区域", "标题", "取消按钮", "确认按钮", { showToast("取消") }, {
                    showToast("确认")
                }, false)
                .show()
        }
        findViewById<Button>(R.id.am_tv_dialog3).setOnClickListener {
            CenterTemplateDialog(mContext)
                .initTipView("我是内容区域", "标题", "确认按钮", { showToast("确认") }, true)
                .show()
        }
        // Shows the state cached before autoLogin is started; later changes reach the text only
        // through onApiUserEvent.
        updateUserStatus()
        iniTemp()
        // The Boolean result is discarded here.
        UserViewModel.autoLogin()
    }

    /**
     * Fills four sample rows with fixed labels; the cache size and version strings are literals
     * and are not read from the device.
     */
    private fun iniTemp() {
        findViewById<CommonItemWidget>(R.id.aam_ciw_item1).initCommonView("更换绑定手机号", {}, true)
        findViewById<CommonItemWidget>(R.id.aam_ciw_item2)
            .initCommonView2("清除缓存", "3.54M", {
                showToast("TODO")
            }, true)
        findViewById<CommonItemWidget>(R.id.aam_ciw_item3)
            .initCommonView2("当前版本", "1.0.3", {
                showToast("TODO")
            }, false)
        findViewById<CommonItemWidget>(R.id.aam_ciw_item4).initCommonView("更换绑定手机号", {
            showToast("TODO")
        }, true)

    }

    /**
     * Example: a press at 0 s arms the flag, a press at 1.5 s exits the app, and a press at 2.5 s
     * finds the flag cleared and arms it again.
     */
    override fun handlerBackEvent() {
        if (!mBackKeyPressed) {
            // A failed vibration is only logged, so the toast and the arming of the flag still
            // happen.
            try {
                VibrateUtils.vibrate(100)
            } catch (e: Exception) {
                XLog.d(TAG, "handlerFinshEvent: ", e)
            }
            showToast("再按一下退出", true)
            mBackKeyPressed = true
            //设置定时回调，计算2s时间内再次按下返回键的动作
            RxWrapper.timerWrapper(this, 2000L, Consumer<Long> {
                mBackKeyPressed = false
            })
        } else {
            AppUtils.exitApp()
        }
    }

    /**
     * Reads the detail once into a local so that the null check and the template use the same
     * value; when it is non-null, its toString text is shown after the logged-in label.
     */
    fun updateUserStatus() {
        val apiUserDetail = GlobalConfig.apiUserDetail
        if (apiUserDetail != null) findViewById<TextView>(R.id.aam_tv_userStatus).text =
            "已登录：$apiUserDetail"
        else findViewById<TextView>(R.id.aam_tv_userStatus).text = "未登录"
    }

}
