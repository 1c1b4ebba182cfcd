package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.VerifyEvent

import org.greenrobot.eventbus.EventBus

class VerifySubmitSuccessActivity : TemplateBarActivity(){
    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VerifySubmitSuccessActivity::class.java))
        }
    }

    override fun addBodyView(): Any? {
        return R.layout.app_motor_activity_verify_submit_success
    }

    override fun barTitle(): String {
        return "提交"
    }

    override  fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 拦截返回键,通知认证页面关闭
        if (event.keyCode ==KeyEvent.KEYCODE_BACK){
            // Both the down and up events of one press match here; only the up event acts, so
            // handlerBackEvent posts VerifyEvent once and closes this page.
            if (event.action == KeyEvent.ACTION_UP) {
                handlerBackEvent()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }
    override fun handlerBackEvent() {
        // The event is posted before the base back handling runs, so the verify page closes as
        // well.
        EventBus.getDefault().post(VerifyEvent())
        super.handlerBackEvent()
    }
}
