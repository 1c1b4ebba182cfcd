/*
 * A centered dialog collects a payment password and hands the finished input to a caller-supplied
 * listener. Callers set it up through initCommonView, which shows the amount, stores the listener
 * and returns the dialog for chaining. Construction wires the close button, the forgot-password
 * link and the input-finished callback. That callback reads the complete field, so initCommonView
 * must run before the user can finish typing. The forgot-password path dismisses the dialog,
 * clears the field and opens the password update screen.
 */
package com.telnenor.telnenor.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.user.UpdatePayPwdActivity
import com.telnenor.telnenor.ui.widget.PwdEditText
import com.pack.pack_wrapper.ui.dialog.TemplateDialog

/**
 * 描述： 输入支付密码对话框
 */
class PayPwdDialog @JvmOverloads constructor(context: Context, theme: Int? = null) : TemplateDialog(context, theme) {
    /**
     * Set only by initCommonView; if the input finishes before that call, reading it throws
     * because the property is still uninitialized.
     */
    lateinit var complete: OnCompeleteLisener

    init {
        initDefault()
    }

    private fun initDefault() {
        //关闭
        findViewById<ImageView>(R.id.mdpp_iv_close).setOnClickListener { dismiss() }
        handlerKey(true, false)


        //忘记密码
        findViewById<TextView>(R.id.mdpp_tv_forget_pwd).setOnClickListener {
            dismiss()
            // Clears the typed digits so a later show of this same dialog starts empty.
            findViewById<PwdEditText>(R.id.mdpp_vcv_pwd).setText("")
            UpdatePayPwdActivity.goIntent(mContext)
        }

        //密  码
        val mPasswordView = findViewById<PwdEditText>(R.id.mdpp_vcv_pwd)
        mPasswordView.setOnInputFinishListener(object : PwdEditText.OnInputFinishListener{
            override fun onInputFinish(password: String?) {
                // Fires once the password field reports its input complete, and forwards the text
                // to the listener.
                complete.onCompelete(password.toString())
            }
        })


    }

    /**
     * Returns the same password view as pwdview below, so callers can clear or read the field.
     */
    val pwdInput: PwdEditText
        get() {
            return findViewById(R.id.mdpp_vcv_pwd)
        }

    /**
     * 设置基础信息
     * @param money         订单金额
     * @param oncomplete    密码输入完毕之后调用
     * @return
     */
    fun initCommonView(money: String, oncomplete: OnCompeleteLisener): PayPwdDialog {
        //订单金额
        findViewById<TextView>(R.id.mdpp_tv_money).text = "¥ $money"
        complete = oncomplete
        // Lets a tap outside the dialog cancel it.
        setCanceledOnTouchOutside(true)
        return this
    }


    /**
     * 密码输入完毕之后回调
     */
    abstract class OnCompeleteLisener {
        /**
         * Receives the entered password as a string once input is complete.
         */
        abstract fun onCompelete(content: String)
    }

    //############################################################################################
    //##################################### 重写方法 ##############################################
    //############################################################################################
    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun layoutId(): Int {
        return R.layout.app_dialog_pay_pwd
    }

    val pwdview: PwdEditText
        get() = findViewById(R.id.mdpp_vcv_pwd)

}
