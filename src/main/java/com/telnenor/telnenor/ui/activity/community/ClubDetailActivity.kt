/*
 * Shows a club's photo album as a paged grid beneath a ClubTopWidget header, with a share button
 * in the bar. Each page load starts in onRealLoadData. On the first page it fetches the group
 * info, sets the title and header, and loads photos only for real members. Non-members get an
 * emptied list with a text empty view. Later pages skip the group call and go straight to
 * loadList, which picks the layout manager and merges the page into the adapter. The pictures list
 * mirrors the adapter's photo URLs for the image preview.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.community.ApiClubPhoto
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.widget.ClubTopWidget
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

import java.util.HashMap

/**
 * 活动详情
 */
class ClubDetailActivity : TemplateListActivity<ApiClubPhoto>() {

    companion object {
        fun goIntent(context: Context, aId: String) {
            val intent = Intent(context, ClubDetailActivity::class.java)
            intent.putExtra("KEY_ID", aId)
            context.startActivity(intent)
        }
    }

    lateinit var mAid: String
    /**
     * Built lazily from mContext, attached once in initAdapter, and filled again by renderView on
     * every first-page load.
     */
    val mHeadWidget by lazy { ClubTopWidget(mContext) }
    /**
     * Inflated once with no parent and reused each time a non-member's list is emptied.
     */
    val mEmptyView by lazy {
        val view =
            layoutInflater.inflate(R.layout.app_widget_club_empty_text, null)
        return@lazy view
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mAid =
            intent.getStringExtra("KEY_ID")
                ?: throw ParamsException()
    }


    override fun itemLayoutId(): Int = R.layout.app_community_item_activity_club_detail

    override fun loadMoreEnable(): Boolean = true

    /**
     * Photo URLs in adapter order, handed to loadMoreImagePreview so the preview can page through
     * all loaded photos.
     */
    val pictures = arrayListOf<String>()

    override fun convertItem(helper: BaseViewHolder, item: ApiClubPhoto) {
        val root = helper.itemView
        val cover =
            root.findViewById<RImageView>(R.id.aciacd_riv_cover)
        GlideWrapper.loadImage(cover, context = mContext, resources = item.picture)
        // Appends only while the sizes differ. Once pictures holds as many URLs as the adapter has
        // items, rebinding a row adds nothing.
        if (pictures.size != mMBaseQuickAdapter.data.size) {//初始化
            pictures.add(item.picture)
        }
        root.setOnClickListener {
            // Rebuilt from the adapter data on every click, so the list matches the adapter even
            // if the appends above fell out of step, and adapterPosition indexes straight into it.
            pictures.clear()
            mMBaseQuickAdapter.data.mapTo(pictures) { it.picture }
            loadMoreImagePreview(helper.adapterPosition, pictures)
        }
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        // Transparent spacing of 4f between the grid cells.
        return MotorFlexibleDividerDecorationWrapper(
            mContext,
            mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            4f
        )
    }

    /**
     * Left blank until the group info arrives and onFinalSuccess sets the group name.
     */
    override fun barTitle(): String {
        return ""
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()

    }

    private fun initView() {
        barRightIcon.also {
            it.visibility = View.VISIBLE
            it.setImageDrawable(getKDrawable(R.drawable.wrapper_common_share))
            it.setOnClickListener {
                ARouterManager.realShareWrapper(mPackBaseActivity, mAid, RouterType.CLUB_TYPE)
            }
        }
    }

    private fun initAdapter() {
        val parent = recycleViewContainer
        // Inserted at index 0 of the container, above the RecyclerView, rather than added as an
        // adapter header.
        parent.addView(mHeadWidget, 0)
    }

    override fun onLoadRefresh() {
        super.onLoadRefresh()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // Membership is checked only on the first page. Later pages rely on that earlier check.
        if (mPageHelper.isFirstPage()) {
            val map = HashMap<String, Any>().also {
                it["group_id"] = mAid
            }
            AppServiceWrapper.getImService().getGroupInfo(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                    ApiSafeSimpleObserverWrapper<ApiImGroup>(this, this) {
                    override fun onFinalSuccess(data: ApiImGroup) {
                        barTitle.text = data.name
                        mHeadWidget.renderView(data)
                        if (!data.isRealMembers()) {//不是圈成员
                            // The refresh is finished here by hand because no list request runs
                            // for a non-member.
                            refreshWidget.finishRefresh()
                            mMBaseQuickAdapter.data.clear()
                            mMBaseQuickAdapter.setEmptyView(mEmptyView)
                            mMBaseQuickAdapter.notifyDataSetChanged()
                        } else {
                            loadList()
                        }
                    }


                })

        } else {
            loadList()
        }
    }

    private fun loadList() {
        val map = mPageHelper.getPageMap()
        map["group_id"] = mAid
        AppServiceWrapper.getCommunityService().getGroupAlbum(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiClubPhoto>>(this, this, this) {
                override fun onFinalSuccess(data: List<ApiClubPhoto>) {
                    // An empty first page switches to a linear layout so the empty view is not
                    // squeezed into a single grid cell. Otherwise a 3-column grid is created only
                    // if one is not already set, and is kept across pages.
                    if (data.isEmpty() && mPageHelper.isFirstPage()) {
                        recycleView.layoutManager = LinearLayoutManager(mContext)
                    } else if (recycleView.layoutManager !is GridLayoutManager) {
                        recycleView.layoutManager = GridLayoutManager(mContext, 3)
                    }
                    // Hands this page and the current page number to the shared helper that fills
                    // the adapter.
                    BaseQuickAdapterWrapper.loadMulitPageData(
                        mMBaseQuickAdapter,
                        data,
                        mPageHelper.currPage()
                    )
                }

            })
    }
}
