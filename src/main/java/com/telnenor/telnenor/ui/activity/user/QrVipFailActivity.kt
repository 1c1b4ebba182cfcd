/*
 * Shows a static layout under an empty bar title. goIntent starts it with no extras, so it carries
 * no state of its own.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R

class QrVipFailActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, QrVipFailActivity::class.java))
        }
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_qr_vip_fial
    }

    override fun barTitle(): String {
        return ""
    }


}
