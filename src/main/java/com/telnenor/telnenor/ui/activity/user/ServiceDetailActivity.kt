/*
 * Shows the detail record fetched for one id. goIntent puts the id in the intent extras,
 * getIntentExtras reads it back into mId, and onInit calls loadData. loadData requests the record
 * through MotorServiceWrapper.otherService.serverCenterDetail. On success it fills the title,
 * time, HTML body and an optional image in the layout returned by addBodyView.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnenor.motor_wrapper.model.other.ApiServiceDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.MotorServiceWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

class ServiceDetailActivity : TemplateBarActivity() {
    companion object {
        /**
         * The id travels under "KEY_ID", the same key that getIntentExtras reads, so both sides
         * must change together.
         */
        fun goIntent(context: Context, id: String) {
            Intent(context, ServiceDetailActivity::class.java).apply {
                putExtra("KEY_ID", id)
                context.startActivity(this)
            }
        }
    }

    /**
     * This is lateinit and loadData reads it. getIntentExtras must therefore set it first, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mId: String

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra gives null from getStringExtra, which becomes a ParamsException instead
        // of an empty id.
        mId = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
    }

    /**
     * This is an Int layout id. Every view id looked up in onFinalSuccess must exist in this
     * layout.
     */
    override fun addBodyView(): Any = R.layout.app_user_activity_service_detail

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        loadData()
    }

    private fun loadData() {
        MotorServiceWrapper.otherService
                .serverCenterDetail(mId)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiServiceDetail>(mPackBaseActivity, mPackBaseActivity) {
                    // The views are looked up again on each call rather than cached, so the layout
                    // from addBodyView must already be in place.
                    override fun onFinalSuccess(data: ApiServiceDetail) {
                        findViewById<TextView>(R.id.auasd_tv_title).text = data.title
                        findViewById<TextView>(R.id.auasd_tv_time).text = data.add_time
                        // The body is parsed as HTML markup, so tags in it show as styled text
                        // rather than raw characters.
                        findViewById<TextView>(R.id.auasd_tv_content).text = Html.fromHtml(data.body)
                        // isNullOrEmpty treats a null img_url and an empty one alike. In both
                        // cases the image view is set to GONE, so it takes no space, and Glide is
                        // only given a non-empty url.
                        if (data.img_url.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.auasd_tv_image).visibility = View.GONE
                        } else {
                            findViewById<ImageView>(R.id.auasd_tv_image).visibility = View.VISIBLE
                            GlideWrapper.loadImage(findViewById<ImageView>(R.id.auasd_tv_image), mContext, data.img_url)
                        }
                    }
                })
    }

    override fun barTitle(): String = "详情"
}
