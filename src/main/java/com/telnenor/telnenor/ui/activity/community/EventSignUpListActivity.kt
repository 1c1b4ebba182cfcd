/*
 * Shows the people signed up for one event, chosen by the id passed under "KEY_ID". onRealLoadData
 * requests the event details for mAId, hands the event's user_info to the adapter as a single page
 * and sets the bar title from the event title. convertItem then binds each ApiEventUser into the
 * nine labelled text views of the row layout.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.model.api.community.ApiEventUser
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_community_item_activity_event_signup.view.*

class EventSignUpListActivity : TemplateListActivity<ApiEventUser>() {

    companion object {
        fun goIntent(context: Context, aid: Int) {
            val intent = Intent(context, EventSignUpListActivity::class.java)
            intent.putExtra("KEY_ID", aid)
            context.startActivity(intent)
        }
    }

    // The event id used by eventDetails. It is 0 when the launching Intent has no "KEY_ID" extra.
    var mAId = 0

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mAId = intent.getIntExtra("KEY_ID", 0)
    }

    override fun rootContainerBgColor(): Int {
        return getKColor(R.color.motor_lbk_item)
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorFlexibleDividerDecorationWrapper(mContext)
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_activity_event_signup
    }

    // Each row prints the raw field values after fixed labels, so update_time and kilometers
    // appear exactly as the server returns them. If a field is null, the string template shows the
    // text "null".
    override fun convertItem(helper: BaseViewHolder, item: ApiEventUser) {
        helper.itemView.aciaes_tv_item1.text = "报名时间 ${item.update_time}"
        helper.itemView.aciaes_tv_item2.text = "姓名：${item.name}"
        helper.itemView.aciaes_tv_item3.text = "网名：${item.nickname}"
        helper.itemView.aciaes_tv_item4.text = "手机号：${item.phone}"
        helper.itemView.aciaes_tv_item5.text = "紧急联系人：${item.urgent}"
        helper.itemView.aciaes_tv_item6.text = "紧急联系人手机号：${item.urgent_phone}"
        helper.itemView.aciaes_tv_item7.text = "地址：${item.addr}"
        helper.itemView.aciaes_tv_item8.text = "蓝牙耳机品牌：${item.bluetooth}"
        helper.itemView.aciaes_tv_item9.text = "驾驶公里数：${item.kilometers}"
    }

    // The title is empty until the details arrive. onRealLoadData then writes data.title directly
    // into the barTitle view.
    override fun barTitle(): String {
        return ""
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        AppServiceWrapper.communityService.eventDetails(mAId).compose(RxWrapper.rxObSchedulerHelper()).subscribe(object : ApiSafeSimpleObserverWrapper<ApiEvent>(this, this, this) {
            override fun onFinalSuccess(data: ApiEvent) {
                // The whole user_info list is loaded as one page, so every sign-up shown comes
                // from this single eventDetails response.
                mMBaseQuickAdapter.loadSinglePageData(data.user_info)
                barTitle.text = data.title
            }
        })
    }

}
