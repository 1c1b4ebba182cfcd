/*
 * Shows the result of a verification. goIntent passes a type code and a message, and
 * getIntentExtras copies them into type and msg. initview then displays the message, picks the
 * success image only when type is 1, and makes the back button finish the screen.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.ruffian.library.widget.RTextView

class RealVerifyStatuActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, type:Int,msg:String) {
            context.startActivity(Intent(context, RealVerifyStatuActivity::class.java).apply {
                putExtra("KEY_ID",type)
                putExtra("KEY_VALUES1",msg)
            })
        }
    }

    /**
     * These defaults remain when the screen is opened without the matching extras.
     */
    var type:Int = 0
    var msg:String = ""

    override fun getIntentExtras(intent: Intent) {
        type = intent.getIntExtra("KEY_ID",0)
        // If the extra is absent, calling toString on the null value yields the text "null", which
        // initview then displays.
        msg = intent.getStringExtra("KEY_VALUES1").toString()
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_real_verify_statu
    }

    override fun barTitle(): String {
        return "认证状态"
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initview()
    }

    fun initview(){
        findViewById<TextView>(R.id.auarvs_tv_statu).text = msg
        findViewById<RTextView>(R.id.auarvs_tv_back).setOnClickListener {
            finish()
        }

        // Any type other than 1, including the default 0, shows the unsuccessful image.
        if(type == 1){
            findViewById<ImageView>(R.id.auarvs_iv_statu).setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_submit_success))
        }else{
            findViewById<ImageView>(R.id.auarvs_iv_statu).setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_submit_unsuccess))
        }
    }
}
