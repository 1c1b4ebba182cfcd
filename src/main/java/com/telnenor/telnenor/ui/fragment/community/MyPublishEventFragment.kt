/*
 * Shows a paged list of ApiEvent records from the community service's event list, with "type" set
 * to "2" in the paging parameters. The PackTemplateListFragment base drives the flow: it calls
 * onRealLoadData to fetch a page and convertItem to bind each row of itemLayoutId. Tapping a row
 * opens the event detail. Each row's three child buttons open the sign-up list, open the publish
 * screen with the event, or ask for confirmation and then delete it. A successful delete calls
 * autoRefresh on the refresh widget to reload the list.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.EventDetailActivity
import com.telnenor.telnenor.ui.activity.community.EventPublishActivity
import com.telnenor.telnenor.ui.activity.community.EventSignUpListActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView

/**
 *我的活动页面 - 我发布的
 */
class MyPublishEventFragment : PackTemplateListFragment<ApiEvent>() {

    companion object {
        fun newInstance(): MyPublishEventFragment {
            return MyPublishEventFragment()
        }
    }

    /**
     * Values are in dp, in left, top, right, bottom order: 0, 12, 0 and 16. Each is converted to
     * pixels before it is packed into an IntArray.
     */
    override fun recycleViewPaddingLTRB(): IntArray =
        arrayOf(0, 12, 0, 16).map { SizeUtils.dp2px(it.toFloat()) }.toIntArray()

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        return MotorDividerDecorationWrapper(
            mDividerHeight = SizeUtils.dp2px(8f)
        )
    }

    /**
     * Fills one row from the event. The status text and its colour both come from ApiEvent, and
     * the colour resource is resolved through the host activity's getKColor.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiEvent) {
        with(helper.itemView) {
            val riv_image: RImageView = findViewById(R.id.acifmpe_riv_image)
            riv_image.loadImage(mContext, item.image, null)

            val tv_title: TextView = findViewById(R.id.acifmpe_tv_title)
            tv_title.text = item.title

            val tv_time: TextView = findViewById(R.id.acifmpe_tv_time)
            tv_time.text = item.activity_time

            val tv_address: TextView = findViewById(R.id.acifmpe_tv_address)
            tv_address.text = item.activity_addr

            val tv_doing: TextView = findViewById(R.id.acifmpe_tv_doing)
            tv_doing.text = item.getStatusName()

            // This looks up the same view id as the line above, so the status colour is applied to
            // the view that shows the status name.
            val tv_status: TextView = findViewById(R.id.acifmpe_tv_doing)
            tv_status.setTextColor(mPackBaseActivity.getKColor(item.getStatusColor()))
        }
    }

    /**
     * The base implementation runs first. Then "type" is added to the map from mPageHelper, which
     * already holds the paging keys.
     */
    override fun onRealLoadData() {
        super.onRealLoadData()
        val pageMap = mPageHelper.getPageMap().apply {
            put("type", "2")
        }
        AppServiceWrapper.getCommunityService().eventList(pageMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiEvent>>(
                mPackBaseActivity as IDisposable,
                mPackBaseActivity as ILoading,
                this
            ) {
                override fun onInnerSuccess(t: ApiBase<List<ApiEvent>>) {
                    // The current page number is passed with the list so the adapter helper can
                    // handle a first page and later pages differently.
                    mMBaseQuickAdapter.loadMulitPageData(
                        t.data as List<ApiEvent>,
                        mPageHelper.getMCurrPage()
                    )
                }

                override fun onFinalSuccess(data: List<ApiEvent>) {
                }
            })
    }

    override fun onInit() {
        super.onInit()
        initListener()
    }

    override fun onItemClick(it: ApiEvent) {
        super.onItemClick(it)
        // Only the event's aid is passed, so the detail screen works from that id.
        EventDetailActivity.goIntent(mContext, it.aid)
    }

    private fun initListener() {
        // Only these ids are registered, so only clicks on these three views reach the child click
        // listener below. Registering must happen before those clicks can be delivered.
        mMBaseQuickAdapter.addChildClickViewIds(R.id.acifmpe_rtv_item1, R.id.acifmpe_rtv_item2, R.id.acifmpe_rtv_item3)
        mMBaseQuickAdapter.setOnItemChildClickListener { _, view, position ->
            val item = getItemData(position)
            when (view.id) {
                R.id.acifmpe_rtv_item1 -> {
                    EventSignUpListActivity.goIntent(mContext, item.aid)
                }
                R.id.acifmpe_rtv_item2 -> {
                    EventPublishActivity.goIntent(mContext, item)
                }
                R.id.acifmpe_rtv_item3 -> {
                    // The delete request is sent only from the dialog's confirm click. Cancelling
                    // sends nothing.
                    CenterTemplateDialog.showCommonCenterTemplateDialog(mContext, "确认删除？", View.OnClickListener {
                        AppServiceWrapper.getCommunityService().delEvent(item.aid)
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                                mPackBaseActivity as IDisposable,
                                mPackBaseActivity as ILoading
                            ) {
                                // Runs after the server confirms the delete. autoRefresh reloads
                                // the list, so the deleted row disappears.
                                override fun onFinalSuccess(data: Any) {
                                    mPackBaseActivity.post("操作成功！")
                                    refreshWidget.autoRefresh()
                                }
                            })
                    })
                }
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_fragment_my_publish_event
    }


}
