/*
 * Shows a paged list of join requests for the group held in the activity-scoped ClubMemberAuditVM,
 * and lets the viewer accept or reject each one. onRealLoadData fetches each page using the
 * group's aid and a status filter. convertItem shows either the two action buttons or a status
 * text, depending on unDo(). A button tap opens a confirmation dialog, and only its confirm click
 * calls applyGroupUser; success posts EventClubSyn, which comes back to onApiUserUpdateEvent here
 * and also reaches the member list, so both reload.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.model.event.EventClubSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.community.ClubMemberAuditVM
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import kotlinx.android.synthetic.main.app_community_item_fragment_club_member_audit.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 入群申请审核列表界面
 */
class GroupMemberAuditFragment : PackTemplateListFragment<ApiClubUser>() {
    /**
     * Obtained through the host activity, so mApiImGroup is the same group record the member list
     * reads; lazy defers the lookup until its first use.
     */
    val mVm:ClubMemberAuditVM by lazy {
        getVMByActivity(ClubMemberAuditVM::class.java)
    }
    /**
     * Paging is on; each load reads its keys and page from mPageHelper.
     */
    override fun loadMoreEnable(): Boolean = true

    /**
     * Opts in to EventBus, which onApiUserUpdateEvent depends on to receive EventClubSyn.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    override fun onInit() {
        super.onInit()
        initListener()
    }

    private fun initListener() {
        // Only these two ids reach the child click listener; taps elsewhere in the row are not
        // handled here.
        mMBaseQuickAdapter.addChildClickViewIds(R.id.acifcma_rtv_refuse, R.id.acifcma_rtv_agree)
        mMBaseQuickAdapter.setOnItemChildClickListener { _, view, position ->
            val data=mMBaseQuickAdapter.data[position]
            when(view.id){
                R.id.acifcma_rtv_refuse -> {
                    // Nothing is sent until the dialog's confirm listener runs; dismissing the
                    // dialog leaves the request unchanged.
                    CenterTemplateDialog.showCommonCenterTemplateDialog(mContext
                            , "确认拒绝该用户的申请吗？"
                            , View.OnClickListener {
                        applyGroupUser(data,false)
                    })
                }
                R.id.acifcma_rtv_agree -> {
                    CenterTemplateDialog.showCommonCenterTemplateDialog(mContext
                            , "确认同意该用户的申请吗？"
                            , View.OnClickListener {
                        applyGroupUser(data,true)
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * 同意/拒绝用户
     * @param agree true同意 false拒绝
     */
    fun applyGroupUser(data:ApiClubUser,agree: Boolean) {
        // The request carries the group aid, the applicant's user_id and the decision.
        val params = hashMapOf<String, Any>()
        params["group_id"] = mVm.mApiImGroup.aid
        params["user_id"] = data.user_id
        // Agreeing sends "1" and refusing sends "2"; no other value is produced here.
        params["status"] =  if (agree) "1" else "2"
        AppServiceWrapper.getImService()
                .applyGroupUser(params)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: Any) {
                        mPackBaseActivity.post("处理成功")
                     // The list is not updated locally; the event makes this list and every other
                     // EventClubSyn subscriber reload, so the handled row's new status comes from
                     // the server.
                     EventBus.getDefault().post(EventClubSyn())
                    }
                })
    }


    override fun itemLayoutId(): Int  = R.layout.app_community_item_fragment_club_member_audit

    override fun convertItem(helper: BaseViewHolder, item: ApiClubUser) {
        helper.itemView.apply {
            acifcma_riv_head.loadImage(mContext, item.head_img, null)
            acifcma_rtv_nickName.text = item.user_nickname
            // The hint is built from two spans: fixed text in the secondary colour, then the group
            // name in the theme colour; a null name gives an empty second span.
            SpanUtils.with(acifcma_rtv_hint).append("申请入群")
                    .setForegroundColor(mPackBaseActivity.getKColor(R.color.motor_lbk_txt_second))
                    .append(mVm.mApiImGroup.name ?: "")
                    .setForegroundColor(mPackBaseActivity.getKColor(R.color.motor_lbk_txt_theme))
                    .create()
            acifcma_rtv_status.text = item.statusFormat()
            // Both visibilities are set in each branch because rows are recycled, so a reused view
            // would otherwise keep the previous row's buttons or status.
            if (item.unDo()) {
                acifcma_ll_container.visibility = View.VISIBLE
                acifcma_rtv_status.visibility = View.GONE
            } else {
                acifcma_ll_container.visibility = View.GONE
                acifcma_rtv_status.visibility = View.VISIBLE
            }
        }
    }


    companion object {
        fun newInstance(): GroupMemberAuditFragment {
            return GroupMemberAuditFragment()
        }
    }



    /**
     * desc   :申请列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: EventClubSyn) {
        // Runs for every EventClubSyn, including the one this fragment posts after a decision.
        getRefreshWidget().autoRefresh()
    }



    override fun onRealLoadData() {
        super.onRealLoadData()
        // Paging keys come from the page helper; the group and status filter are added to that
        // same map.
        val params = mPageHelper.getPageMap()
        params["group_id"] = mVm.mApiImGroup.aid
        // This list filters with "-1", while the member list calls the same endpoint with "1".
        params["status"] = "-1"
        AppServiceWrapper.getImService()
                .getGroupUserList(params)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(mPackBaseActivity, mPackBaseActivity, this) {
                    override fun onFinalSuccess(data: List<ApiClubUser>) {
                        // Only the success path touches the adapter; the current page goes with
                        // the data to loadMulitPageData.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                    }
                })
    }
}
