/*
 * Loads instant-messaging sessions from the app's IM service page by page and shows each one as a
 * list row. onRealLoadData builds the request from mPageHelper.pageMap with type set to 1 and runs
 * it through RxWrapper's scheduler transformer. On success, it hands the returned list and
 * mPageHelper.mCurrPage to the adapter's loadMulitPageData. convertItem then fills each row's
 * views, and loadMoreEnable turns on paging in the base list fragment.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.im.ApiImSession
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class HomeSessionFragment : PackTemplateListFragment<ApiImSession>() {

    companion object {
        fun newInstance(): HomeSessionFragment {
            return HomeSessionFragment()
        }
    }


    override fun onInit() {
        super.onInit()

    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        val args = mPageHelper.pageMap
        args["type"] = 1
        // The observer wrapper receives the hosting activity twice plus this fragment, and only
        // onFinalSuccess is overridden here, so failures are left to the wrapper.
        AppServiceWrapper.getImService().sessionList(args)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiImSession>>(mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: List<ApiImSession>) {
                    // The current page number travels with the batch so the multi-page loader can
                    // place it for that page.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_main_item_fragment_session
    }

    /**
     * The base adapter calls this once per row with that row's ApiImSession; only the avatar is
     * taken from the item's data.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiImSession) {
        val itemView = helper.itemView
        //头像
        itemView.findViewById<RImageView>(R.id.amifs_riv_head).loadImage(
            mContext,
            item.image
        )
        //昵称
        itemView.findViewById<TextView>(R.id.amifs_rtv_nickName).text = "昵称"
        //message
        itemView.findViewById<TextView>(R.id.amifs_rtv_hint).text = "当前人数：todo"
        //时间
        itemView.findViewById<TextView>(R.id.amifs_rtv_time).text = "时间"
    }


}
