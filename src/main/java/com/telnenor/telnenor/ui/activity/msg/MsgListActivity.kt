/*
 * Lists message categories fetched in a single request and opens MsgDetailListActivity for the
 * tapped one, handing the category over as JSON. Each row shows the category name and a count
 * badge taken from num. Because it subscribes to ApiMsgInter, the list auto-refreshes whenever the
 * detail screen posts one after loading, so the counts are fetched again. A bar icon opens
 * ServiceCenterActivity.
 */
package com.telnenor.telnenor.ui.activity.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.msg.ApiMsg
import com.telnenor.telnenor.model.api.msg.ApiMsgInter
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.ServiceCenterActivity
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_msg_item_msg_list.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgListActivity : TemplateListActivity<ApiMsg>() {
    /**
     * Opts into the base class's EventBus binding, which onApiUserEvent needs in order to receive
     * events.
     */
    override fun bindEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(event: ApiMsgInter) {
        refreshWidget.autoRefresh()
    }

    override fun itemLayoutId() = R.layout.app_msg_item_msg_list

    override fun convertItem(helper: BaseViewHolder, item: ApiMsg) {
        helper.itemView.run {
            amiml_tv_msg_title.text = item.name
            amiml_tv_msg_content.text = item.name
            amiml_tv_msg_date.text = ""
            amiml_tv_msg_num.text = item.num.toString()
            // The badge shows only for a non-null, non-zero num: for example, num 3 shows "3",
            // while num 0 or null hides it. INVISIBLE rather than GONE keeps the row layout
            // unchanged.
            amiml_tv_msg_num.visibility = if (item.num != null && item.num.toInt() != 0) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun barTitle() = "消息"

    override fun onItemClick(it: ApiMsg) {
        // If serialization returns null, the tap does nothing.
        GsonUtilsWrapper.toJson(it)?.let {
            MsgDetailListActivity.goIntent(mContext, it)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        barRightIcon.visibility = View.VISIBLE
        barRightIcon.setImageDrawable(getKDrawable(R.drawable.app_msg_call_service))
        barRightIcon.setOnClickListener {
            ServiceCenterActivity.goIntent(mContext)
        }
    }

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MsgListActivity::class.java).apply {})
        }
    }

    override fun onRealLoadData() {
        AppServiceWrapper.getUserService().getMsgs()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<MutableList<ApiMsg>>(
                    mPackBaseActivity,
                    mPackBaseActivity, this
                ) {
                override fun onFinalSuccess(data: MutableList<ApiMsg>) {
                    // The whole list arrives in one response and is passed with the page helper's
                    // current page number.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }
}
