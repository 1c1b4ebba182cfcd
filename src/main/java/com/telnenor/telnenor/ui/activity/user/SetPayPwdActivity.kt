/*
 * Lets the user enter a new pay password. goIntent passes a code under "KEY_VALUES1" and
 * getIntentExtras stores it in code. When the PwdEditText reports that input is finished, its
 * listener hands the typed password to setPwd. setPwd sends the password and code to the user
 * service. On success it posts EventPayPwdUpdateSuccess on the default EventBus and closes the
 * screen.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventPayPwdUpdateSuccess
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.widget.PwdEditText
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class SetPayPwdActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context, code: String) {
            val intent = Intent(context, SetPayPwdActivity::class.java)
            intent.putExtra("KEY_VALUES1", code)
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty and is replaced in getIntentExtras before any password can be entered.
     */
    var code: String = ""

    override fun getIntentExtras(intent: Intent) {
        code = intent.getStringExtra("KEY_VALUES1").toString()
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_set_pay_pwd
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        // The whole flow is driven by this listener. Nothing is sent until the PwdEditText calls
        // onInputFinish.
        findViewById<PwdEditText>(R.id.auaspp_icv).setOnInputFinishListener(object : PwdEditText.OnInputFinishListener {
            override fun onInputFinish(password: String?) {
                // password is nullable, and toString() turns it into a non-null String for setPwd.
                setPwd(password.toString())
            }
        })


    }

    fun setPwd(pwd: String) {
        // If isLogin() is false, the method returns without any request. If it passes but no user
        // detail is cached, NoLoginException is thrown instead.
        if (!isLogin()) {
            return
        }
        GlobalConfig.getApiUserDetail()
                ?: throw NoLoginException("请先登录")
        val map = HashMap<String, Any>()
        // The new pay password is sent with the code that the previous screen verified.
        map["set_pay_password"] = pwd
        map["code"] = code
        // The request map carries only the two keys set above, and it is built fresh on every
        // call, so repeated input sends repeated requests.
        AppServiceWrapper.getUserService()
                .setPayPwd(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this, null) {
                    override fun onFinalSuccess(data: Any) {
                        // The event is posted before finish(), so subscribers hear of the change
                        // while this screen is closing.
                        EventBus.getDefault().post(EventPayPwdUpdateSuccess())
                        finish()
                    }
                })
    }

    private fun initView() {

    }


    override fun barTitle(): String {
        return "设置支付密码"
    }
}
