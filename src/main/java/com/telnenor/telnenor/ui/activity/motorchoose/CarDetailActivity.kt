/*
 * Shows one motorcycle model. Price and name appear at once from the model passed in as JSON. A
 * detail request by the model's aid then fills an image banner, an introduction and an HTML body
 * in a web view. initView sets up the banner and its click handler before loadData runs. The
 * detail response later fills both the banner and the pictures list that banner taps read from.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telnenor.motor_wrapper.model.ApiMotorDetailEntity
import com.telnenor.motor_wrapper.model.ApiMotorEntity
import com.telnenor.motor_wrapper.model.internal.CommonBanner
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.BannerViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.webview.X5Utils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import kotlinx.android.synthetic.main.app_choose_activity_car_detail.*

class CarDetailActivity : TemplateBarActivity() {

    // Created on first access, which is the configBanner call in initView.
    val mBannerVm: BannerViewModel by lazy { getVM(BannerViewModel::class.java) }
    // Holds image URLs from the detail response in banner order, so a banner position is also an
    // index here; it stays empty until the request succeeds.
    val pictures = ArrayList<String>()
    var motorEntity: ApiMotorEntity? = null

    companion object {
        fun goIntent(context: Context, brandJson: String) {
            val i = Intent(context, CarDetailActivity::class.java)
            i.putExtra("KEY_MODEL_JSON", brandJson)
            context.startActivity(i)
        }
    }

    override fun barTitle(): String = "详情"

    override fun addBodyView(): Any = R.layout.app_choose_activity_car_detail

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }

    override fun getIntentExtras(intent: Intent) {
        // Missing or unparsable JSON throws ParamsException, so motorEntity is non-null after this
        // returns.
        motorEntity = GsonUtilsWrapper.fromJson(
            intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException(),
            ApiMotorEntity::class.java
        ) ?: throw ParamsException()
    }

    fun initView() {
        mBannerVm.configBanner(mContext, acacdd_b_banner, 0f)
        acacdd_tv_car_price.text = motorEntity?.price
        acacdd_tv_car_type_name.text = motorEntity?.name

        (acacdd_b_banner as Banner<Any, *>).setOnBannerListener(object : OnBannerListener<Any> {
            override fun OnBannerClick(data: Any?, position: Int) {
                data as CommonBanner
                // Passes the tapped position with the whole list; banner items and pictures both
                // come from data.images in the same order, so position 2 refers to pictures[2].
                loadMoreImagePreview(position, pictures)
            }
        })

    }

    fun loadData() {
        val dtoMap: HashMap<String, Any> = hashMapOf<String, Any>().apply {
            // The model's aid identifies it in the detail request and is sent as a string.
            put("id", motorEntity?.aid.toString())
        }

        AppServiceWrapper.getMotorChooseService().getMotorBrandMotorDetail(dtoMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiMotorDetailEntity>(this, this, null) {
                override fun onFinalSuccess(data: ApiMotorDetailEntity) {
                    mBannerVm.updateData(
                        dataList = data.images.map { CommonBanner(it, "", "") },
                        banner = acacdd_b_banner
                    )
                    // loadData runs only once, from onInit, so this append leaves a single copy of
                    // the image list.
                    pictures.addAll(data.images)
                    acacdd_tv_car_introduce.text = data.introduction

                    X5Utils.setDefWebviewSetting(
                        mContext,
                        findViewById(R.id.acacdd_wv_content)
                    )

                    // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
                    acacdd_wv_content.settings.setSupportZoom(true);          //支持缩放
                    acacdd_wv_content.settings.setDisplayZoomControls(false);
                    // With a null base URL, the content loads as UTF-8 HTML, and the viewport tag
                    // fits it to the device width. Every lowercase "<table" gains a border and
                    // zero spacing and padding, e.g. "<table class=a>" becomes "<table border=1
                    // cellspacing=0 cellpadding=0 class=a>". The match is case-sensitive, so
                    // "<TABLE" is left unchanged.
                    acacdd_wv_content.loadDataWithBaseURL(
                        null,
                        """
                        <!DOCTYPE html>
                        <html lang="en">
                        <head>
                            <meta charset="utf-8">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0">
                            <meta http-equiv="X-UA-Compatible" content="ie=edge">
                            <title>Document</title>
                        </head>
                        <body>
                        ${data.content.replace(
                            "<table",
                            "<table border=1 cellspacing=0 cellpadding=0",
                            false
                        )}
                        </body>
                    """, "text/html", "UTF-8", null
                    );


                }

            })
    }

}
