/*
 * Lists the members of the group held in the shared ClubMemberAuditVM, fetched with status "1",
 * and lets a manager grant or remove the manager role. convertItem shows the toggle only when the
 * group record's isManager() is true and the row's isOwn() is false, and labels it from the row's
 * isManager(). A tap goes through a confirmation dialog and then calls setGroupManager. On success
 * this fragment refreshes its own list directly, and an EventClubSyn, such as the one the audit
 * list posts after a decision, also refreshes it.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.View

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

import kotlinx.android.synthetic.main.app_community_item_fragment_club_member_manager.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 成员管理界面
 */
class GroupMemberManagerFragment : PackTemplateListFragment<ApiClubUser>() {
    /**
     * Shared through the host activity, so this reads the same mApiImGroup as the audit list; the
     * lookup waits until first use.
     */
    val mVm:ClubMemberAuditVM by lazy {
        getVMByActivity(ClubMemberAuditVM::class.java)
    }
    override fun loadMoreEnable(): Boolean = true

    /**
     * Opts in to EventBus so onApiUserUpdateEvent receives EventClubSyn.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    override fun onInit() {
        super.onInit()
        // This id comes from com.cyrarel.benben.R, unlike the layout id. It must be the same
        // id used in the item layout, or taps never reach the listener.
        mMBaseQuickAdapter.addChildClickViewIds(com.cyrarel.benben.R.id.acifcmm_rtv_manager)
        mMBaseQuickAdapter.setOnItemChildClickListener { _, view, position ->
            val data=mMBaseQuickAdapter.data[position]
            when(view.id){
                com.cyrarel.benben.R.id.acifcmm_rtv_manager -> {
                    // The dialog text follows the row's current isManager(), matching the button
                    // label set in convertItem.
                    CenterTemplateDialog.showCommonCenterTemplateDialog(mContext
                            , if (data.isManager()) {
                        "确认取消该成员的管理员身份吗？"
                    } else {
                        "确认设置为管理员吗？"
                    }
                            , View.OnClickListener {
                        // 设置/取消管理员
                        val params = hashMapOf<String, Any>()
                        // Granting and removing build identical params with no direction key, so
                        // which change happens is left to the server.
                        params["group_id"] = mVm.mApiImGroup.aid
                        params["user_id"] = data.user_id
                        AppServiceWrapper.getImService()
                                .setGroupManager(params)
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                                    // This data is the response body and shadows the row captured
                                    // above; the row's user_id was already read before the call.
                                    override fun onFinalSuccess(data: Any) {
                                        mPackBaseActivity.post("操作成功")
                                        // The list refreshes directly instead of posting
                                        // EventClubSyn, so this change does not reload the audit
                                        // list.
                                        getRefreshWidget().autoRefresh()
                                    }
                                })
                    })
                }
                else -> {
                }
            }
        }
    }


    override fun itemLayoutId(): Int  = R.layout.app_community_item_fragment_club_member_manager

    override fun convertItem(helper: BaseViewHolder, item: ApiClubUser) {
        helper.itemView.apply {
            acifcmm_riv_head.loadImage(mContext, item.head_img, null)
            acifcmm_rtv_nickName.text = item.user_nickname
            item.renderStatus(acifcmm_tv_own)
            // Visibility is set in both cases because rows are recycled; the owner row never shows
            // the toggle, and a viewer whose group record is not a manager sees it on no row.
            acifcmm_rtv_manager.visibility = if (mVm.mApiImGroup.isManager() && !item.isOwn()) View.VISIBLE else View.GONE
            // The label mirrors the dialog question for the same isManager() value.
            acifcmm_rtv_manager.text= if (item.isManager()) {
                "取消管理员"
            } else {
                "设置为管理员"
            }
        }
    }


    companion object {
        fun newInstance(): GroupMemberManagerFragment {
            return GroupMemberManagerFragment()
        }
    }



    /**
     * desc   :成员列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: EventClubSyn) {
        // For example, after the audit list approves a request, this reloads so a new member can
        // appear.
        getRefreshWidget().autoRefresh()
    }



    override fun onRealLoadData() {
        super.onRealLoadData()
        val params = mPageHelper.getPageMap()
        params["group_id"] = mVm.mApiImGroup.aid
        // "1" selects this list's rows; the audit list uses "-1" against the same getGroupUserList
        // call.
        params["status"] = "1"
        AppServiceWrapper.getImService()
                .getGroupUserList(params)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(mPackBaseActivity, mPackBaseActivity, this) {
                    override fun onFinalSuccess(data: List<ApiClubUser>) {
                        // Results are handed over with mCurrPage, as in the audit list; failures
                        // are left to the observer wrapper.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                    }
                })
    }
}
