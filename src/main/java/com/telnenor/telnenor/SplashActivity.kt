/*
 * A screen with no title bar that waits 500 ms and then opens login or the main screen, depending
 * on the result of UserViewModel.autoLogin(). It finishes itself in both cases. Before the timer
 * starts, it stores the int "type" extra in App.notification, or -1 when that extra is absent.
 */
package com.telnenor.telnenor

import android.os.Bundle
import android.widget.LinearLayout

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import io.reactivex.functions.Consumer

import kotlin.Pair

class SplashActivity : TemplateBarActivity() {
    override fun statusBarImageEnable(): Pair<Boolean, LinearLayout> =
        Pair(true, findViewById(R.id.amavm_ll_container))

    override fun barEnable(): Boolean = false
    override fun barTitle(): String = ""
    override fun addBodyView(): Any = R.layout.app_activity_splash
    /**
     * Empty body: back presses do nothing on this screen.
     */
    override fun handlerBackEvent() {

    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        //通知栏跳转参数
        App.notification = intent.getIntExtra("type", -1)
        RxWrapper.timerWrapper(this, 500, Consumer<Long> {
            if (!UserViewModel.autoLogin()) {
                LoginActivity.goIntent(mContext)
                finish()
            } else {
                // Forwards the launch intent's data URI as a string, or null when there is none.
                MainActivity.goIntent(mContext, intent.data?.toString())
                finish()
            }
        })

    }
}
