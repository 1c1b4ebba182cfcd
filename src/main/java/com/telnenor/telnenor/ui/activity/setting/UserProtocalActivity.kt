/*
 * Shows one server-supplied policy document, chosen by a ProtocalType that the launch intent
 * carries as its index. getIntentExtras turns the index back into the type, and the bar title
 * comes from that type. onInit then fetches the HTML by the type's apiKey and renders it in a
 * WebView.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.user.ProtocalType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import java.util.HashMap

class UserProtocalActivity : TemplateBarActivity() {

    /**
     * Holds USER_TYPE until getIntentExtras replaces it with the type from the intent.
     */
    var mOrderType: ProtocalType = ProtocalType.USER_TYPE

    companion object {
        fun goIntent(context: Context, protocalType: ProtocalType) {
            val intent = Intent(context, UserProtocalActivity::class.java)
            // Only the enum's index travels in the intent; getIntentExtras maps it back to the
            // type.
            intent.putExtra("KEY_ID", protocalType.index)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String {
        // Reflects mOrderType at call time, so a title read before getIntentExtras runs would be
        // USER_TYPE's title.
        return mOrderType.title
    }

    override fun addBodyView(): Any {
        return R.layout.app_setting_activity_user_protocal
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        loadData()
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        val orderType = intent.getIntExtra("KEY_ID", 0)
        // A missing extra reads as 0. An index with no matching type throws ParamsException
        // instead of falling back to the default.
        mOrderType = ProtocalType.getOrderTypeByIndex(orderType) ?: throw ParamsException()
    }

    fun loadData() {
        val params = HashMap<String, Any>()
        // The type's apiKey, sent under "info", selects which document the server returns.
        params["info"] = mOrderType.apiKey
        AppServiceWrapper.getUserService().userProtocal(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<String>(this@UserProtocalActivity, this@UserProtocalActivity) {
                override fun onFinalSuccess(data: String) {
                    // The response string is treated as HTML in UTF-8 and rendered with no base
                    // URL.
                    findViewById<WebView>(R.id.asaup_tv_demo).loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                }
            })
    }

}
