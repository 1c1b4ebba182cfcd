/*
 * Hosts a WebViewFragment for a URL passed in the launch intent, under a title bar. goIntent packs
 * the URL and an optional title into extras. getIntentExtras reads them back, and onInit then
 * swaps the fragment into the container, so the extras must be read before onInit or the lateinit
 * mUrl is still unset. Images picked through PictureSelector come back to this activity's
 * onActivityResult and are forwarded as an EventShopChatPicSelect on the default EventBus.
 */
package com.telnenor.telnenor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventShopChatPicSelect
import com.telnenor.telnenor.ui.fragment.WebViewFragment
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.exception.ParamsException

import org.greenrobot.eventbus.EventBus

class WebViewActivity : TemplateBarActivity() {

    companion object {
        /**
         * A null title is stored as a null extra, and the bar then keeps the default text from
         * barTitle.
         */
        fun goIntent(context: Context, url: String, title: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("KEY_VALUES1", url)
            intent.putExtra("KEY_VALUES2", title)
            context.startActivity(intent)
        }
    }

    lateinit var mUrl: String
    var mTitle: String? = null

    override fun barTitle(): String = "浏览器"

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing URL extra throws ParamsException, so mUrl is never left uninitialised once
        // this returns.
        mUrl = intent.getStringExtra("KEY_VALUES1")
            ?: throw ParamsException()
        mTitle = intent.getStringExtra("KEY_VALUES2")
    }

    override fun addBodyView(): Any = R.layout.motor_activity_web_view

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    private fun initView() {
        mTitle?.let { barTitle.text = it }
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though the transaction may then not be restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mawv_fl_webViewContainer, WebViewFragment.newInstance(mUrl))
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Only the first selected image is forwarded: with three images picked, only the path at
        // index 0 is posted.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            val result: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            if (result.isNotEmpty()) {
                val path = ImagePickUtil.getImageBeanList(result)[0].path
                EventBus.getDefault().post(
                    EventShopChatPicSelect(path)
                )
            }
        }
    }
}
