/*
 * Shows the user's event sign-ups as one unpaged list and lets them cancel a sign-up. Loading is
 * not automatic: the first time the fragment becomes visible it calls autoRefresh on the refresh
 * widget, and onRealLoadData fetches eventParticipation on the scheduler-wrapped Rx stream and
 * gives the whole result to the adapter as a single page. A row shows its cancel button only when
 * the item allows cancelling. Tapping that button opens a shared confirm dialog whose OK action
 * sends eventParticipationCancel for that row's aid, then refreshes the list on success. The host
 * activity is cast to IDisposable and ILoading for both requests.
 */
package com.telnenor.telnenor.ui.fragment.community

import androidx.core.view.isVisible
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiParticipationEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import kotlinx.android.synthetic.main.app_community_item_fragment_my_sign_up_event.view.*

/**
 * 我的活动
 */
class MySignUpEventFragment : PackTemplateListFragment<ApiParticipationEvent>() {

    // Built on first use and shared by every row; its OK listener is replaced on each cancel tap,
    // so it always acts on the most recently tapped item.
    val cancelDialog by lazy {
        CenterTemplateDialog(mContext).initCommonView("确认取消报名吗？")
    }

    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)
        // Only the first visibility triggers a load; later show/hide changes keep the current
        // list.
        if (firstVisible) {
            refreshWidget.autoRefresh()
        }
    }

    companion object {
        fun newInstance(): MySignUpEventFragment {
            return MySignUpEventFragment()
        }
    }

    override fun itemLayoutId(): Int = R.layout.app_community_item_fragment_my_sign_up_event

    override fun convertItem(helper: BaseViewHolder, item: ApiParticipationEvent) {
        with(helper.itemView) {
            acifmsue_tv_title.text = item.title
            acifmsue_tv_doing.text = item.statusName
            // Each value gets a fixed caption prefix: activity time, activity address and sign-up
            // time.
            acifmsue_tv_time.text = "活动时间：${item.activity_time}"
            acifmsue_tv_address.text = "活动地址：${item.activity_addr}"
            acifmsue_tv_signUpTime.text = "报名时间：${item.sat_time}"

            // Rows whose canCancel is false get a hidden cancel button, so the child-click handler
            // below only runs for cancellable items.
            acifmsue_rtv_cancel.isVisible = item.canCancel()
        }
    }

    override fun onInit() {
        super.onInit()
        // The cancel view's id must be registered here, or the child-click listener is not called
        // for it.
        mMBaseQuickAdapter.addChildClickViewIds(com.cyrarel.benben.R.id.acifmsue_rtv_cancel)
        mMBaseQuickAdapter.setOnItemChildClickListener { _, view, position ->
            run {
                // The item is read when the row is tapped and captured by the OK listener, so the
                // request uses that row's aid even though it runs later.
                val item = this.getItemData(position)
                when (view.id) {
                    com.cyrarel.benben.R.id.acifmsue_rtv_cancel -> {
                        cancelDialog.okView().setOnClickListener {
                            // The dialog is closed before the request starts, so the OK button
                            // can't send it again while it is running.
                            cancelDialog.dismiss()
                            AppServiceWrapper
                                .communityService
                                .eventParticipationCancel(item.aid)
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<List<Void>>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading) {
                                    // The reply body is typed List<Void>, so only success matters:
                                    // show the "operation succeeded" message, then reload so the
                                    // list shows the new sign-up state.
                                    override fun onFinalSuccess(data: List<Void>) {
                                        mPackBaseActivity.post("操作成功！")
                                        refreshWidget.autoRefresh()
                                    }
                                })
                        }
                        cancelDialog.show()
                    }
                }
            }
        }
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        AppServiceWrapper
                .communityService
                .eventParticipation()
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiParticipationEvent>>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading, this as IRefresh) {
                    // The list is taken from the raw ApiBase envelope here rather than in
                    // onFinalSuccess, which is therefore left empty.
                    override fun onInnerSuccess(t: ApiBase<List<ApiParticipationEvent>>) {
                        super.onInnerSuccess(t)
                        mMBaseQuickAdapter.loadSinglePageData(t.data as List<ApiParticipationEvent>)
                    }

                    override fun onFinalSuccess(data: List<ApiParticipationEvent>) {
                    }
                })
    }

    // Loading starts from the first-visible autoRefresh in onVisible instead.
    override fun autoLoadData(): Boolean = false
}
