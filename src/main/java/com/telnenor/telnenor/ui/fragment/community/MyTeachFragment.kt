/*
 * Lists the user's own riding-technique posts page by page, with a two-tab header that picks genre
 * 1 or 2. In onInit the lazily inflated header is inserted above the list. A tab click stores its
 * genre in mGenre and calls autoRefresh. onRealLoadData then sends the page map plus the genre to
 * myTechList and gives the results to the adapter together with the current page number. A
 * PublishSyn event of type 2 also triggers a refresh, and tapping a row opens
 * RideStrategyDetailActivity for its aid.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiTech
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.RideStrategyDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.app_community_head_fragment_my_teach.view.*
import kotlinx.android.synthetic.main.app_community_item_fragment_my_information.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的骑行技术列表
 */
class MyTeachFragment : PackTemplateListFragment<ApiTech>() {

    companion object {
        fun newInstance(): MyTeachFragment {
            return MyTeachFragment()
        }
    }

    /**
     * Opts in to EventBus so that onApiUserUpdateEvent can receive PublishSyn events.
     */
    override fun bindEventBus(): Boolean = true

    val mHeadWidget: View by lazy {
        // Inflated with no parent; initAdapter attaches it to the refresh container.
        LayoutInflater.from(mContext).inflate(R.layout.app_community_head_fragment_my_teach, null)
    }

    /**
     * Starts at 1 (first tab) and is read on every load, so a refresh keeps the last chosen tab.
     */
    var mGenre = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: PublishSyn) {
        // Runs on the main thread because it touches the refresh widget; publish events of any
        // type other than 2 are ignored.
        if (item.type != 2) return
        refreshWidget.autoRefresh()
    }

    /**
     * The list order sets the tab index: item1 is index 0 (genre 1), item2 is index 1 (genre 2).
     */
    val mItemList : List<RTextView> by lazy { listOf(mHeadWidget.achfmt_rtv_item1, mHeadWidget.achfmt_rtv_item2) }

    override fun itemLayoutId(): Int = R.layout.app_community_item_fragment_my_information

    override fun convertItem(helper: BaseViewHolder, item: ApiTech) {
        with(helper.itemView){
            GlideWrapper.loadImage(acifmd_riv_image, mContext, item.atlas)
            acifmd_tv_title.text = item.title
            acifmd_tv_time.text = item.add_time
            acifmd_rtv_status.text = item.checkFormat()

            // Successful posts hide the status badge, so checkFormat text is visible only on posts
            // that are not yet successful.
            if (item.success()){
                acifmd_rtv_status.visibility = View.GONE
            }else{
                acifmd_rtv_status.visibility = View.VISIBLE
            }
        }
    }

    override fun onInit() {
        super.onInit()
        initAdapter()
    }

    private fun initAdapter(){
        // Index 0 puts the header above the list inside the refresh container.
        refreshWidgetContainer.addView(mHeadWidget, 0)
        ViewUtils.onRViewClick(mItemList, object : ViewUtils.ItemClick{
            override fun onItemClick(view: RTextView, index: Int) {
                // Any index other than 0 maps to genre 2.
                mGenre = if(index == 0){
                    1
                }else{
                    2
                }
                refreshWidget.autoRefresh()
            }
        }, smartRefreshLayout = refreshWidget)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // The paging parameters come from mPageHelper; genre is added to the same map, so every
        // page request carries the current tab.
        val map = mPageHelper.getPageMap()
        map["genre"] = mGenre
        AppServiceWrapper
                .communityService
                .myTechList(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiTech>>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading, this as IRefresh) {
                    override fun onFinalSuccess(data: List<ApiTech>) {
                        // The current page number from mPageHelper, the same helper that built the
                        // request map, is passed with the results.
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.currPage())
                    }
                })
    }

    override fun onItemClick(it: ApiTech) {
        super.onItemClick(it)
        // Opens the detail screen with the tapped post's aid.
        RideStrategyDetailActivity.goIntent(mContext, it.aid)
    }

}
