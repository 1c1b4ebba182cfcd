/*
 * Shows a paged list of replies loaded through myCommentList. onRealLoadData requests one page
 * using the base class's page parameters and hands the result to the adapter with the current page
 * number. convertItem then draws each reply inside a CommentWidget.
 */
package com.telnenor.telnenor.ui.fragment.community

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiReply
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.widget.CommentWidget
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData

class MyCommentFragment : PackTemplateListFragment<ApiReply>() {
    companion object {
        fun newInstance() = MyCommentFragment()
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiReply) {
        val mContainerWidget = helper.itemView.findViewById<CommentWidget>(R.id.acifmc_cw_commetContainer)
        // The whole reply object is passed along with its avatar, name line and content fields, so
        // the widget gets the full item as well as the parts it renders.
        mContainerWidget.renderView(item.head_img, item.nikeNameLine2(), item.content, item, 0F, true)
    }

    override fun onInit() {
        super.onInit()

    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        AppServiceWrapper.communityService.myCommentList(mPageHelper.getPageMap())
                .compose(RxWrapper.rxObSchedulerHelper(false))
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiReply>>(mPackBaseActivity, mPackBaseActivity, this) {
                    override fun onFinalSuccess(data: List<ApiReply>) {
                        // Paging state lives in mPageHelper. Passing its current page lets the
                        // shared helper decide how this batch joins the existing list.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.getMCurrPage())
                    }
                })
    }

    /**
     * Turns on load-more paging, so later pages of comments can be requested after the first.
     */
    override fun loadMoreEnable(): Boolean = true

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_fragment_my_comment
    }

}
