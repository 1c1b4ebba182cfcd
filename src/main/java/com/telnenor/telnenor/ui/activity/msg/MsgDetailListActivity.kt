/*
 * Shows the messages of one category picked on the previous screen. The category arrives as JSON
 * in an intent extra and is parsed in getIntentExtras; it then supplies the bar title, the msgtype
 * request parameter and the filter applied to the results before they reach the adapter.
 * Pull-to-refresh is disabled and auto-load on refresh is turned off. After each successful load
 * an empty ApiMsgInter is posted on EventBus, which MsgListActivity receives to refresh itself.
 */
package com.telnenor.telnenor.ui.activity.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiPageWrapper
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.msg.ApiMsg
import com.telnenor.telnenor.model.api.msg.ApiMsgInter
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_msg_item_msg_detail_list.view.*

import org.greenrobot.eventbus.EventBus

class MsgDetailListActivity : TemplateListActivity<ApiMsgInter>() {

    /**
     * Parsed category from the intent, read by the title, the request parameter and the result
     * filter.
     */
    var apiMsg: ApiMsg? = null

    override fun getIntentExtras(intent: Intent) {
        // Throws ParamsException both when the extra is missing and when Gson parsing yields null,
        // so apiMsg is non-null whenever this returns normally.
        apiMsg = GsonUtilsWrapper.fromJson(
            intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException(),
            ApiMsg::class.java
        ) ?: throw ParamsException()
    }

    override fun barTitle() = apiMsg?.name.toString()

    override fun itemLayoutId() = R.layout.app_msg_item_msg_detail_list

    override fun convertItem(helper: BaseViewHolder, item: ApiMsgInter) {
        helper.itemView.run {
            amimdl_tv_msg_content.text = item.content
            amimdl_tv_msg_title.text = item.title
            auiml_tv_msg_date.text = item.create_time
        }
    }

    companion object {
        /**
         * Callers pass the ApiMsg already serialized to JSON, and getIntentExtras parses it back
         * under the same key.
         */
        fun goIntent(context: Context, json: String) {
            context.startActivity(
                Intent(
                    context,
                    MsgDetailListActivity::class.java
                ).apply { putExtra("KEY_MODEL_JSON", json) })
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        bodyContainer.setBackgroundColor(getKColor(R.color.bg_color))
        refreshWidget.isEnabled = false
    }

    override fun autoLoadDataByAutoRefresh() = false

    override fun onRealLoadData() {
        val map = mPageHelper.getPageMap()
        // Without a category, an empty string is sent here, while the filter below falls back to
        // type 1.
        map["msgtype"] = apiMsg?.msg_type ?: ""
        AppServiceWrapper.getUserService().getMsgList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<ApiPageWrapper<ApiMsgInter>>(
                    mPackBaseActivity,
                    mPackBaseActivity, this
                ) {
                override fun onFinalSuccess(data: ApiPageWrapper<ApiMsgInter>) {
                    // keep only messages of the opened type (defaults to type 1)
                    mMBaseQuickAdapter.loadMulitPageData(
                        data.data.filter { it.msg_type == (apiMsg?.msg_type ?: 1) },
                        mPageHelper.currPage()
                    )
                    // An empty event whose only use here is as a signal: MsgListActivity
                    // subscribes to this type and calls autoRefresh on receipt.
                    EventBus.getDefault().post(
                        ApiMsgInter()
                    )
                }
            })
    }
}
