/*
 * Shows photo entries from myPhoto, with is_type fixed at 4, and lets each entry be deleted after
 * a confirmation dialog. onRealLoadData requests a page, chooses the layout manager based on
 * whether the result is empty, and passes the data to the adapter with the current page number. A
 * successful delete, or a PublishSyn event of type 3, calls autoRefresh so the list reloads.
 */
package com.telnenor.telnenor.ui.fragment.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPhotoStaticFragment : PackTemplateListFragment<ApiRoadStatu>() {
    companion object {
        fun newInstance() = MyPhotoStaticFragment()
    }

    /**
     * Sent as is_type on every request; nothing in this class changes it.
     */
    var mGenre = 4

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onApiUserUpdateEvent(item: PublishSyn) {
        // Type 3 (PublishCommonActivity.TYPE_MEDIA) is a published photo.
        when (item.type) {
            // Any other PublishSyn type leaves the list unchanged.
            3 -> refreshWidget.autoRefresh()
        }
    }

    override fun bindEventBus() = true

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_fragment_my_photo_video
    }

    /**
     * The divider is drawn in a transparent colour, so it only adds a 4F gap between cells.
     */
    override fun generateItemDecoration(): RecyclerView.ItemDecoration? =
            MotorFlexibleDividerDecorationWrapper(mContext, mPackBaseActivity.getKColor(R.color.motor_lbk_transparent), 4F)

    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        val mContentWidget = helper.itemView

        val mCoverWidget = mContentWidget.findViewById<RImageView>(R.id.acifmpv_riv_cover)
        mCoverWidget.let {
            // The cover image comes from the item's path field.
            GlideWrapper.loadImage(it, mContext, item.path)
        }

        val mTitleWidget = mContentWidget.findViewById<TextView>(R.id.acifmpv_tv_title)
        mTitleWidget.text = item.title

        val mDelWidget = mContentWidget.findViewById<ImageView>(R.id.acifmpv_riv_del)
        // Set on each bind, replacing the listener from the previous item. A recycled row
        // therefore deletes the item it currently shows.
        mDelWidget.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CenterTemplateDialog(mContext).apply {
                    // Only the OK button of this confirmation dialog sends the delete request.
                    initCommonView("确认删除？", okOnClick = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Dismissed before the request is made, so the dialog closes whatever
                            // the outcome.
                            dismiss()
                            AppServiceWrapper.photoService.delPhotoTakedAngtime(item.aid)
                                    .compose(RxWrapper.rxObSchedulerHelper(false))
                                    .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                                        override fun onFinalSuccess(data: Any) {
                                            // On success a message is posted and the whole list
                                            // reloads, so the removed entry drops out.
                                            mPackBaseActivity.post("操作成功")
                                            refreshWidget.autoRefresh()
                                        }

                                    })
                        }
                    }).show()
                }
            }
        })
    }

    override fun onInit() {
        super.onInit()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        val map = currPageMap()
        // is_type is added to the page map on each load, so every page request carries it.
        map["is_type"] = mGenre
        AppServiceWrapper.photoService.myPhoto(map = map)
                .compose(RxWrapper.rxObSchedulerHelper(false))
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(mPackBaseActivity, mPackBaseActivity, this) {
                    override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                        // An empty result switches to a single-column LinearLayoutManager, and any
                        // data switches to a 2-span grid. For example, a page of 5 items fills
                        // rows of 2, 2 and 1.
                        if (data.isEmpty()) {
                            recycleView.layoutManager = LinearLayoutManager(mContext)
                        } else {
                            recycleView.layoutManager = GridLayoutManager(mContext,2)
                        }
                        mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.getMCurrPage())
                    }
                })
    }

    /**
     * A row tap does nothing beyond the base behaviour; deletion goes only through the delete
     * icon.
     */
    override fun onItemClick(it: ApiRoadStatu) {
        super.onItemClick(it)
    }

}
