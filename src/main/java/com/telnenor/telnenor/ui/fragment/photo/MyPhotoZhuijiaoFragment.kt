/*
 * Shows a paged list of photo cards in a two-column grid by filling in the hooks of
 * PackTemplateListFragment. onRealLoadData asks the photo service's myPhoto call for the current
 * page with is_type set to 3. On success it hands the list and the page number to the adapter
 * helper, and convertItem then binds each ApiRoadStatu to its card. Tapping a card turns the item
 * into JSON and opens RealtimePhotoActivity with that string.
 */
package com.telnenor.telnenor.ui.fragment.photo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.RealtimePhotoActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_photo_item_fragment_realtime_road.view.*

class MyPhotoZhuijiaoFragment : PackTemplateListFragment<ApiRoadStatu>(){
    companion object {

        fun newInstance(): MyPhotoZhuijiaoFragment {
            return MyPhotoZhuijiaoFragment()
        }
    }

    // Two columns, so each card takes half the width of the list.
    override fun generateLayoutManager(): RecyclerView.LayoutManager? =
        GridLayoutManager(mContext, 2)

    // The divider uses a transparent colour with 16f as its size, so it acts as spacing between
    // cards rather than a visible line.
    override fun generateItemDecoration(): RecyclerView.ItemDecoration? =
        MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            16f
        )

    override fun itemLayoutId(): Int = R.layout.app_photo_item_fragment_realtime_road

    // Fills one card: the main photo from path, the avatar from head_img, and the name, identity
    // badge and time from the item's text fields.
    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        GlideWrapper.loadImage(helper.itemView.apifrr_iv_top_photo, mContext, item.path)
        GlideWrapper.loadImage(helper.itemView.apifrr_iv_ivatar, mContext, item.head_img)
        helper.itemView.apifrr_iv_name.text = item.user_nickname
        helper.itemView.apifrr_rtv_badge.text =
            ApiUserDetail.getUserIdentity(item.user_identity.toInt())
        helper.itemView.apifrr_tv_time.text = item.add_time
    }

    override fun onInit() {
        super.onInit()
        // initView runs before initListener, after the base class has done its own setup in
        // super.onInit.
        initView()
        initListener()
    }

    // Only passes the call on to the base class and adds no behaviour of its own.
    override fun onVisible(visible: Boolean, firstVisible: Boolean) {
        super.onVisible(visible, firstVisible)
    }

    override fun onRealLoadData() {
        // Starts from the base class's page parameters and adds is_type on top of them.
        val params = currPageMap()
        params["is_type"] = 3

        AppServiceWrapper.photoService.myPhoto(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(
                mPackBaseActivity, mPackBaseActivity, this
            ) {
                // The current page number goes along with the data, so the helper knows which page
                // these rows belong to.
                override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data,
                        mPageHelper.mCurrPage
                    )
                }
            })
    }

    override fun onItemClick(it: ApiRoadStatu) {
        // toJson returns a nullable value, so the activity opens only when serialization gives a
        // string; inside apply, this is that JSON string.
        GsonUtilsWrapper.toJson(it)?.apply {
            RealtimePhotoActivity.goIntent(mContext, this)
        }
    }

    // Empty, but still called from onInit.
    fun initListener() {

    }

    fun initView() {

    }

    // Turns on load-more paging, so scrolling further calls onRealLoadData again for the next
    // page.
    override fun loadMoreEnable() = true
}
