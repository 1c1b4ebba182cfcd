/*
 * Lets the user change the login password by entering the old password and the new one twice.
 * initView sets up the three password inputs. The submit listener checks locally that the two new
 * entries match and are 6 to 12 characters long, then sends all three values to updatePassword.
 * Success shows a toast and closes the page.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.InputWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import java.util.HashMap

/**
 *@Desc: 修改密码页
 */
class UpdatePwdActivity : TemplateBarActivity() {
    override fun addBodyView(): Any = R.layout.app_user_activity_update_pwd
    override fun barTitle(): String = "修改密码"
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        // The inputs are set up before the listener that reads them.
        initListener()

    }

    fun initView() {
        this.apply {
            // 旧密码
            findViewById<InputWidget>(R.id.auaup_iw_old_pwd).initPassword("请输入旧密码（6~12位）", leftStr = "旧密码")
            // 新密码
            findViewById<InputWidget>(R.id.auaup_iw_new_pwd).initPassword("请输入新密码（6~12位）", leftStr = "新密码")
            // 新密码确认
            findViewById<InputWidget>(R.id.auaup_iw_new_pwd_confirm).initPassword("请重新输入新密码（6~12位）", leftStr = "确认新密码")
        }
    }

    fun initListener() {
        this.apply {
            // 提交监听
            findViewById<RTextView>(R.id.auaup_rtv_summit).setOnClickListener {
                // The old password is not checked locally and goes to the server as typed, even if
                // empty.
                val oldPwd = findViewById<InputWidget>(R.id.auaup_iw_old_pwd).editView.text.toString()
                val newPwd = findViewById<InputWidget>(R.id.auaup_iw_new_pwd).editView.text.toString()
                val newPwdConfirm = findViewById<InputWidget>(R.id.auaup_iw_new_pwd_confirm).editView.text.toString()
                // The match is checked before the length, so two different entries report a
                // mismatch even when one of them is too short.
                if (newPwd != newPwdConfirm) {
                    showToast("两次新密码不一致")
                    return@setOnClickListener
                }
                // Both bounds are inclusive, for example 6 and 12 characters pass while 5 and 13
                // fail.
                if (
                    newPwd.length < 6 || newPwd.length > 12
                ) {
                    showToast("密码码长度：${6}~${12}")
                    return@setOnClickListener
                }
                val map = HashMap<String, Any>()
                // The old password goes under security_code and the confirmation under
                // password_code.
                map["security_code"] = oldPwd
                map["password"] = newPwd
                map["password_code"] = newPwdConfirm
                AppServiceWrapper.getUserService().updatePassword(map)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this@UpdatePwdActivity, this@UpdatePwdActivity) {
                        // The page closes only on success, so the typed values stay available
                        // otherwise.
                        override fun onFinalSuccess(data: Any) {
                            showToast("修改密码成功")
                            finish()
                        }

                    })
            }
        }
    }

    companion object {
        /**
         * 页面跳转
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, UpdatePwdActivity::class.java))
        }

    }

}
