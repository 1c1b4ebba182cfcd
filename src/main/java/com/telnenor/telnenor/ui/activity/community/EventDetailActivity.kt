/*
 * Shows one community event and the users who signed up for it, as a refreshable list. goIntent
 * passes the event id as an extra, and getIntentExtras reads it into mAId before any loading. Each
 * refresh fetches the event details, then feeds user_info to the list adapter as one page and
 * fills the header and footer views from the same response. The header and footer are built lazily
 * and attached in onInit. The footer button opens sign-up, and an EventSynEvent on the event bus
 * triggers a fresh refresh.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.model.api.community.ApiEventUser
import com.telnenor.telnenor.model.event.EventSynEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动详情
 */
class EventDetailActivity : TemplateListActivity<ApiEventUser>() {

    companion object {

        /**
         * The id goes under "KEY_ID", the same key getIntentExtras reads back, so both must change
         * together.
         */
        fun goIntent(context: Context, aid: Int) {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra("KEY_ID", aid)
            context.startActivity(intent)
        }
    }

    /**
     * Event id sent with every details request; stays 0 when the extra is missing.
     */
    var mAId = 0

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // Runs after the base class has handled the intent; a missing extra yields 0, not an
        // error.
        mAId = intent.getIntExtra("KEY_ID", 0)
    }

    /**
     * Inflated with no parent, so layout params come from the adapter that hosts it; lazy, so it
     * is first built when initAdapter adds it.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(mContext)
                .inflate(R.layout.app_community_head_activity_event_detail, null)
    }
    val mFootWidget by lazy {
        LayoutInflater.from(mContext)
                .inflate(R.layout.app_community_footer_activity_event_detail, null)
    }

    override fun barTitle(): String? = "活动详情"

    override fun itemLayoutId(): Int = R.layout.app_community_item_activity_event_detail

    /**
     * Binds one sign-up row from the user_data nested in each ApiEventUser, with update_time shown
     * as the row's time.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiEventUser) {
        val viewChild = helper.itemView
        val userData = item.user_data
        //头像
        GlideWrapper.loadImage(viewChild.findViewById<RImageView>(R.id.aciaed_riv_head), mContext, userData?.head_img)
        //昵称
        viewChild.findViewById<TextView>(R.id.aciaed_rtv_nikeName).text = userData.user_nickname
        //角标
        viewChild.findViewById<RTextView>(R.id.aciaed_rtv_badge).text = userData.user_identity
        //等级
        viewChild.findViewById<ImageView>(R.id.aciaed_iv_level).setImageDrawable(ApiUserDetail.getUserLevelIcon(userData.user_level))
        //车型
        viewChild.findViewById<TextView>(R.id.aciaed_tv_motor).text = userData.motuo
        // isNullOrEmpty covers both a null user and an empty logo, so the logo view is hidden in
        // either case and shown again when a recycled row has one.
        if (userData?.motuo_logo.isNullOrEmpty()) {
            viewChild.findViewById<ImageView>(R.id.aciaed_iv_motor).visibility = View.GONE
        } else {
            viewChild.findViewById<ImageView>(R.id.aciaed_iv_motor).visibility = View.VISIBLE
            GlideWrapper.loadImage(viewChild.findViewById<ImageView>(R.id.aciaed_iv_motor), mContext, userData?.motuo_logo)
        }

        //时间 //刷新时间
        viewChild.findViewById<TextView>(R.id.aciaed_tv_time).text = item.update_time
    }

    override fun onLoadRefresh() {
        super.onLoadRefresh()
        // The observer receives this activity three times, presumably for lifecycle, view and
        // loading state handled by the base wrapper.
        AppServiceWrapper.getCommunityService()
                .eventDetails(mAId)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiEvent>(this, this, this) {
                    override fun onFinalSuccess(data: ApiEvent) {

                        // The whole sign-up list arrives in one response, so it is loaded as a
                        // single page and there is no paging.
                        mMBaseQuickAdapter.loadSinglePageData(data.user_info)

                        //渲染报名人员数量 与 活动信息
                        renderByApiEvent(data)
                    }
                })
    }

    /**
     * 渲染报名人员数量 与 活动信息
     */
    private fun renderByApiEvent(data: ApiEvent) {
        //活动信息
        //图片
        GlideWrapper.loadImage(mHeadWidget.findViewById<ImageView>(R.id.achaed_iv_image), mContext, data.image)
        //标题
        mHeadWidget.findViewById<TextView>(R.id.achaed_iv_title).text = data.title
        //详情内容
        mHeadWidget.findViewById<TextView>(R.id.achaed_iv_content).text = data.activity_introduction
        //活动日程
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_timeItem1).text = data.activity_time
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_timeItem2).text = data.assembly_time
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_timeItem3).text = data.sat_time
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_timeItem4).text = data.end_time

        //集合地点
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_addressItem1).text = data.activity_gathering_point
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_addressItem2).text = data.activity_addr

        //活动费用
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_applyItem1).text = "${data.number_participants}人"
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_applyItem2).text = data.per_capita_cost
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_applyItem3).text = data.phone




        // The count is the size of the list from the response, falling back to 0 when user_info is
        // null; for three users the text reads 活动报名人员（3人）.
        mHeadWidget.findViewById<TextView>(R.id.achaed_tv_countFormat).text = "活动报名人员（${data.user_info?.size ?: 0}人）"

        footWidgetRender(data)
    }

    /**
     * 尾部 - 按钮渲染
     */
    private fun footWidgetRender(data: ApiEvent) {
        val rtvSummit = mFootWidget.findViewById<RTextView>(R.id.acfaed_rtv_summit)
        // Whether the button is enabled and what it says are set separately, so a signed-up user
        // may see 已报名 on a button that btnEnable still allows.
        rtvSummit.isEnabled = data.btnEnable()
        // hasSignUp takes priority: when it is true, the status name from getStatusName2 is never
        // shown.
        rtvSummit.text = if (data.hasSignUp()) "已报名" else data.getStatusName2()
    }

    /**
     * Runs on the main thread because autoRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSynEvent(event: EventSynEvent) {
        refreshWidget.autoRefresh()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
        // The footer goes into the refresh container rather than the adapter, so it stays outside
        // the scrolling list.
        refreshWidgetContainer.addView(mFootWidget)

        // The click handler reads mAId when it fires, so it uses the id parsed from the intent.
        mFootWidget.findViewById<RTextView>(R.id.acfaed_rtv_summit).setOnClickListener {
            EventSignUpActivity.goIntent(mContext, mAId)
        }

    }

    /**
     * Returning true registers this activity on the event bus, which onEventSynEvent needs.
     */
    override fun bindEventBus(): Boolean = true
}
