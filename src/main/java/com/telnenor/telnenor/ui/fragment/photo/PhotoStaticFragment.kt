/*
 * Shows a paged grid of pictures fetched from the photo service, with every request carrying
 * "is_type" 4. The base list fragment calls onRealLoadData to load a page, and each result goes to
 * the adapter together with the current page number. A six-column grid with a repeating span
 * pattern places the cells, each cell loads the item's path through Glide, and a tap opens a
 * detail screen for the item's aid.
 */
package com.telnenor.telnenor.ui.fragment.photo

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class PhotoStaticFragment : PackTemplateListFragment<ApiRoadStatu>() {
    override fun generateLayoutManager(): RecyclerView.LayoutManager {
        // Six columns is the smallest count that spans of 6, 3 and 2 all divide, so a full-width
        // row, a row of halves and a row of thirds each fill the width exactly.
        return GridLayoutManager(mContext, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every group of six items: one full-width, two halves, then three thirds
                override fun getSpanSize(postion: Int): Int {
                    // Positions 0 to 5 give spans 6, 3, 3, 2, 2, 2, and the pattern repeats:
                    // position 8 gives 8 % 6 = 2, so span 3, and position 11 gives 5, so span 2.
                    // If the list ends part way through a group, its last row is left partly
                    // empty.
                    val size = when (postion % 6) {
                        0 -> 6
                        in listOf(1, 2) -> 3
                        else -> 2
                    }
                    // The layout calls this for every position it measures, so this logs often
                    // while scrolling.
                    Log.d(TAG, "getSpanSize $size,postion: $postion ")
                    return size
                }
            }
        }
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        // The divider color is transparent, so the 1f divider shows as plain spacing and draws no
        // visible line.
        return MotorFlexibleDividerDecorationWrapper(
            mContext, mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            1f
        )
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiRoadStatu) {
        with(helper) {
            itemView.findViewById<RImageView>(R.id.apifs_iv_picture).apply {
                GlideWrapper.loadImage(this,mContext,item.path)
            }
        }
    }

    override fun onItemClick(it: ApiRoadStatu) {
        // The aid is passed as a string, along with the same 4 that onRealLoadData sends as
        // "is_type".
        ZhuijiaoDayDetailActivity.goIntent(mContext,"${it.aid}",4)
    }

    override fun loadMoreEnable(): Boolean =true

    override fun itemLayoutId(): Int = R.layout.app_photo_item_fragment_static

    override fun onInit() {
        super.onInit()
    }

    override fun onRealLoadData() {
        currPageMap().apply {
            // Writing the key again on every load leaves the map unchanged after the first time,
            // since the value is always 4.
            put("is_type",4)
        }.run {
            AppServiceWrapper.photoService.getPhotoTakedAngtime(this)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiRoadStatu>>(
                    mPackBaseActivity, mPackBaseActivity, this@PhotoStaticFragment
                ) {
                    override fun onFinalSuccess(data: List<ApiRoadStatu>) {
                        // The current page number from the page helper goes along with the data.
                        mMBaseQuickAdapter.loadMulitPageData(data,mPageHelper.mCurrPage)
                    }
                })
        }
    }

    companion object {
        fun newInstance(): PhotoStaticFragment {
            return PhotoStaticFragment()
        }
    }
}
