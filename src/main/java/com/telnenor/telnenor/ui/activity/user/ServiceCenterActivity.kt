/*
 * Builds a customer-service list screen with a fixed bottom panel for online chat and phone
 * support. One load fetches two things independently: a settings object that the bottom panel's
 * buttons read when tapped, and the list of service entries, which is shown as a single page.
 * Pull-to-refresh and automatic loading are both off, so onRealLoadData is the only way data gets
 * loaded. Tapping a list entry opens its detail screen by id.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddressWrapper
import com.telnenor.motor_wrapper.model.other.ApiService
import com.telnenor.motor_wrapper.model.other.ApiServiceSetting
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.MotorServiceWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.WebViewActivity
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

class ServiceCenterActivity : TemplateListActivity<ApiService>() {
    override fun barTitle(): String = "客服中心"
    override fun itemLayoutId(): Int = R.layout.app_user_item_activity_service_center
    /**
     * With refresh and auto-load both off, data comes only from onRealLoadData, and the screen
     * never pages or reloads.
     */
    override fun refreshEnable(): Boolean = false
    override fun autoLoadDataByAutoRefresh(): Boolean = false

    /**
     * Stays null until the settings request succeeds; the bottom panel's click handlers read it at
     * tap time.
     */
    var mApiServiceSetting : ApiServiceSetting? = null


    /**
     * Inflated the first time initView adds it to the container, with no parent passed to the
     * inflater.
     */
    val mBottomWidget : View by lazy {
        layoutInflater.inflate(R.layout.app_user_bottom_activity_service_center,null).apply {
            this.findViewById<LinearLayout>(R.id.aubasc_ll_servcie)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // apply on a null value does nothing, so taps made before the settings
                        // arrive, or after the request fails, are ignored.
                        mApiServiceSetting?.apply {
                            WebViewActivity.goIntent(mContext,customer_service,"在线客服")
                        }
                    }
                })
            this.findViewById<LinearLayout>(R.id.aubasc_ll_phone)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mApiServiceSetting?.apply {
                            // Passes the phone number from the settings to PhoneUtils.dial, which
                            // starts the call.
                            PhoneUtils.dial(web_customer_service_phone)
                        }
                    }
                })
        }
    }
    override fun generateItemDecoration(): RecyclerView.ItemDecoration =MotorFlexibleDividerDecorationWrapper(mContext)

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, ServiceCenterActivity::class.java))
        }
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiService) {
        // Each row shows only the entry's title; the rest of ApiService is used on the detail
        // screen.
        helper.itemView.findViewById<TextView>(R.id.auiasc_tv_name).apply {
            text = item.title
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // This first access triggers the lazy inflation, which also attaches both click handlers.
        refreshWidgetContainer.addView(mBottomWidget)
    }



    private fun initListener() {

    }

    override fun onItemClick(it: ApiService) {
        super.onItemClick(it)
        // The entry id is turned into a string because the detail screen's goIntent takes a
        // string.
        ServiceDetailActivity.goIntent(mContext,it.id.toString())
    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        // Sends the current user's id, or an empty string when there is no user detail or user_id;
        // this request and the list request below run in parallel, so either may finish first.
        MotorServiceWrapper.otherService.serverCenterSetting(apiUserDetail?.user_id?.toString() ?: "")
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiServiceSetting>(mPackBaseActivity){
                override fun onFinalSuccess(data: ApiServiceSetting) {
                    mApiServiceSetting = data
                }
            })

        // This observer gets this activity as a third argument, which the settings request does
        // not; the literal argument is passed to the service as it stands.
        MotorServiceWrapper.otherService.serverCenter("11")
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :ApiSafeSimpleObserverWrapper<ApiGlobalAddressWrapper>(mPackBaseActivity,mPackBaseActivity,this){
                override fun onFinalSuccess(data: ApiGlobalAddressWrapper) {
                    // The service entries arrive in data.data and are shown as one page;
                    // clearing the empty text keeps the empty view blank.
                    mMBaseQuickAdapter.loadSinglePageData(data.data)
                    mMBaseQuickAdapter.emptyText.text = ""
                }
            })
    }

}
