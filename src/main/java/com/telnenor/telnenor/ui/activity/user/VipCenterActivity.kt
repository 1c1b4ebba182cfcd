/*
 * Shows the member center: a header with avatar, nickname, level, identity badge, growth value,
 * progress bar, expiry date and a renew button, above a paged list of growth records.
 * onLoadRefresh fetches vipDetail to fill the header, and onRealLoadData fetches a page of
 * experience records using the page helper's map, then hands the rows to loadMulitPageData. An
 * EventPaySuccess on the event bus starts a refresh through the refresh widget. The header view is
 * inflated lazily, added to the adapter in onInit and rewritten on every vipDetail response.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiPageWrapper
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiExperience
import com.telnenor.telnenor.model.api.user.ApiVipDetail
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.utils.MathUtil
import com.pack.pack_wrapper.utils.XFormatUtil
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 *     会员中心
 *     --> Item 点击 没有事件
 */
class VipCenterActivity : TemplateListActivity<ApiExperience>() {

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VipCenterActivity::class.java))
        }
    }

    /**
     * Inflated with a null parent on first access. It is one view reused for the whole lifetime of
     * the screen, so every field set in the refresh callback must also be reset there.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(getMContext())
            .inflate(R.layout.app_user_head_activity_vip_center, null)
    }

    override fun barTitle() = "会员中心"

    override fun loadMoreEnable() = true

    override fun itemLayoutId() = R.layout.app_user_item_activity_vip_center

    /**
     * Returning true has the activity registered on the event bus, which is what lets
     * onUserNameUpdate receive EventPaySuccess.
     */
    override fun bindEventBus() = true


    /**
     * 事件更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNameUpdate(event: EventPaySuccess) {
        // Despite its name, this handler reacts to a payment success and runs on the main thread
        // as the subscription requires, so it can start the refresh widget directly.
        getRefreshWidget().autoRefresh()
    }


    /**
     * Items have no click handling. Each row shows remark, after_score as the growth value and
     * create_time.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiExperience) {
        with(helper.itemView) {
            findViewById<TextView>(R.id.auiavc_tv_name).run {
                text = item.remark
            }
            findViewById<TextView>(R.id.auiavc_tv_total).run {
                text = item.after_score.toString()//成长值
            }
            findViewById<TextView>(R.id.auiavc_tv_time).run {
                text = item.create_time
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }


    private fun initView() {
        // The header goes in once, before any data arrives, so the list rows always render below
        // it.
        getMMBaseQuickAdapter().addHeaderView(mHeadWidget)
        mHeadWidget.findViewById<RTextView>(R.id.auhavc_rtv_renewal).setOnClickListener {
            BeVIPActivity.goIntent(getMContext())
        }
    }


    /**
     * The header request is sent separately from the list request, so neither waits for the other.
     */
    override fun onLoadRefresh() {
        super.onLoadRefresh()

        AppServiceWrapper.userService.vipDetail()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiVipDetail>(this, this) {
                // The nickname and level come from the cached getApiUserDetail, while the avatar,
                // badge, growth figures and expiry come from this response.
                override fun onFinalSuccess(data: ApiVipDetail) {
                    // Progress is the share of the current level already reached. For example,
                    // begin_value 100, the_value 150 and next_value 200 give 50 / 100 = 0.5 from
                    // MathUtil.divide, so the bar is set to 50.
                    mHeadWidget.run {
                        //图片
                        GlideWrapper.loadImage(
                            findViewById(R.id.auhavc_riv_headImage),
                            getMContext(),
                            data.head_img
                        )
                        //昵称
                        findViewById<TextView>(R.id.auhavc_rtv_nikeName).text =
                            getApiUserDetail()?.user_nickname
                        //Level
                        findViewById<TextView>(R.id.auhavc_iv_level).text =
                            getApiUserDetail()?.getUserLevelIcon2()
                        //标识
                        findViewById<RTextView>(R.id.auhavc_rtv_badge).text =
                            ApiUserDetail.getUserIdentity(data.user_identity)
                        //成长值
                        findViewById<TextView>(R.id.auhavc_rtv_experience).text =
                            "成长值${XFormatUtil.globalFormat(
                                data.the_value,
                                2
                            )}/${XFormatUtil.globalFormat(
                                data.next_value,
                                2
                            )}"
                        //成长进度条
                        findViewById<ProgressBar>(R.id.auhavc_pb_progressBar).progress =
                            (MathUtil.divide(
                                (data.the_value - data.begin_value),
                                (data.next_value - data.begin_value)
                            ) * 100).toInt()

                        //不是会员
                        if (data.isNoVip()) {
                            //隐藏 到期时间
                            findViewById<RTextView>(R.id.auhavc_rtv_expirationTime).visibility =
                                View.GONE
                            //续费 按钮文字变化
                            findViewById<RTextView>(R.id.auhavc_rtv_renewal).text = "立即充值"
                        }
                        //是会员
                        else {
                            // The expiry view is made visible again because a previous non-member
                            // or "0" result may have hidden it on this reused header.
                            findViewById<RTextView>(R.id.auhavc_rtv_expirationTime).visibility =
                                View.VISIBLE
                            // and the button reads 续费 again after a non-member result set 立即充值
                            findViewById<RTextView>(R.id.auhavc_rtv_renewal).text = "续费"

                            // An expiration_time of "0" hides the expiry view even for members.
                            // The text is still set below, but it stays hidden.
                            if (data.expiration_time == "0") {
                                findViewById<RTextView>(R.id.auhavc_rtv_expirationTime).visibility =
                                    View.GONE
                            }

                            findViewById<RTextView>(R.id.auhavc_rtv_expirationTime).text =
                                data.expiration_time
                        }
                    }
                }
            })
    }


    /**
     * Requests the page described by getPageMap, so the page helper decides whether this call
     * loads the first page or a later one.
     */
    override fun onRealLoadData() {
        super.onRealLoadData()
        AppServiceWrapper.userService.vipExperienceList(getMPageHelper().getPageMap())
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiPageWrapper<ApiExperience>>(
                getMPackBaseActivity(), getMPackBaseActivity(), this@VipCenterActivity
            ) {
                // The current page number goes along with the rows, so the adapter helper can
                // place them for that page.
                override fun onFinalSuccess(data: ApiPageWrapper<ApiExperience>) {
                    getMMBaseQuickAdapter().loadMulitPageData(
                        data.data,
                        getMPageHelper().currPage()
                    )
                }
            })
    }
}
