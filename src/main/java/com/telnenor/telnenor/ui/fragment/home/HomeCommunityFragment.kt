/*
 * Shows a paged community feed on the home screen, with rows that are either an image grid or an
 * inline video, under a header that has five filter tabs and a location switch. Tapping a tab
 * stores its index in mIndex, may write a city_name into the current page map, and reloads.
 * onRealLoadData then lets renderRecommendMapByIndex add the genre and recommend keys before it
 * requests homeDynamicList and hands the page to the adapter. A scroll listener pauses this list's
 * video when its row scrolls away, and when scrolling stops it starts the first fully visible
 * video or releases all videos.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget
import com.telnenor.motor_wrapper.video.ListControlVideo
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiDynamic
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.DynamicDetailActivity
import com.telnenor.telnenor.utils.VideoUtil
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 主页内的社区Fragment
 *
 */
class HomeCommunityFragment :
    PackTemplateListFragment<ApiDynamic>() {
    companion object {
        /**
         * Request keys: genre carries the tab index 1–4, and recommend is 1 only for tab 0.
         */
        const val KEY_GENRE = "genre"
        const val KEY_RECOMMEND = "recommend"//推荐
        fun newInstance(): HomeCommunityFragment {
            return HomeCommunityFragment()
        }
    }

    /**
     * Paging is on, and onRealLoadData passes mPageHelper.mCurrPage along with each result page.
     */
    override fun loadMoreEnable(): Boolean = true

    //默认是全国推荐
    var mIndex = 0

    /**
     * Drives both the location switch visibility and whether city_name survives the next request.
     */
    fun localEnable(): Boolean {
        return mIndex != 0
    }

    /**
     * Returns the same lazy instance that onScrolled queries, so the visible positions refer to
     * this list's layout.
     */
    override fun generateLayoutManager(): RecyclerView.LayoutManager {
        return linearLayoutManager
    }

    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mContext)
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun autoLoadData(): Boolean = false

    /**
     * Binds a row: type 1 shows the image grid, and every other type shows the video player.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiDynamic) {
        helper.itemView.findViewById<RImageView>(R.id.amifcr_iv_head).loadImage(
            mContext,
            item.head_img,
            null
        )

        helper.itemView.findViewById<TextView>(R.id.amifc_tv_nickName).text = item.user_nickname
        helper.itemView.findViewById<TextView>(R.id.amifc_tv_title).text = item.title
        val hintLine = item.hintLine()
        helper.itemView.findViewById<TextView>(R.id.amifc_tv_hintLine).text = hintLine

        //图文
        if (item.type == 1) {
            // Both visibilities are set on every bind because rows are recycled, and a reused row
            // would otherwise keep the other mode's view.
            helper.itemView.findViewById<NineGridView>(R.id.hcf_ngv_grid).visibility = View.VISIBLE
            helper.itemView.findViewById<RelativeLayout>(R.id.rl_video).visibility = View.GONE

            helper.itemView.findViewById<NineGridView>(R.id.hcf_ngv_grid).setAdapter(
                NineGridViewClickAdapter(
                    mContext,
                    item.atlas_url?.map {
                        val imageInfo = ImageInfo()
                        imageInfo.thumbnailUrl = it
                        imageInfo.bigImageUrl = it
                        imageInfo
                    } ?: arrayListOf()
                )
            )
        }
        //视频
        else {
            helper.itemView.findViewById<NineGridView>(R.id.hcf_ngv_grid).visibility = View.GONE
            helper.itemView.findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
            VideoUtil.initVideo(
                mContext,
                helper.itemView.findViewById(R.id.lcv_video),
                item
            )
        }

    }

    override fun itemLayoutId(): Int {
        return R.layout.app_main_item_fragment_community
    }

    /**
     * The header and its tab listeners are attached first, then the video scroll listener is
     * added.
     */
    override fun onInit() {
        super.onInit()
        initAdapter()
        loadListener()
    }

    /**
     * Five (container, label) pairs from the header; a pair's position in the list is the tab
     * index stored in mIndex, and both views get the selected state together.
     */
    val items: List<Array<View>> by lazy {
        listOf(
            arrayOf(
                mHeadWidget.findViewById(R.id.amhfc_rll_item1),
                mHeadWidget.findViewById(R.id.amhfc_rtv_item1)
            ),
            arrayOf(
                mHeadWidget.findViewById(R.id.amhfc_rll_item2),
                mHeadWidget.findViewById(R.id.amhfc_rtv_item2)
            ),
            arrayOf(
                mHeadWidget.findViewById(R.id.amhfc_rll_item3),
                mHeadWidget.findViewById(R.id.amhfc_rtv_item3)
            ),
            arrayOf(
                mHeadWidget.findViewById(R.id.amhfc_rll_item4),
                mHeadWidget.findViewById(R.id.amhfc_rtv_item4)
            ),
            arrayOf(
                mHeadWidget.findViewById(R.id.amhfc_rll_item5),
                mHeadWidget.findViewById(R.id.amhfc_rtv_item5)
            ),
        )
    }
    private fun initAdapter() {
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
        //默认选择第一个
        mHeadWidget
        // The first tab starts selected to match the initial mIndex of 0.
        items[0].forEach {
            it.isSelected = true
        }
        items.forEachIndexed { index, array ->

            array[0].setOnClickListener {
                // Every pair is cleared before the tapped one is selected, so exactly one tab is
                // marked.
                items.forEach { g ->
                    g.forEach {
                        it.isSelected = false
                    }
                }
                items[index].forEach {
                    it.isSelected = true
                }
                mIndex = index
                //判断是否有选择
                val localText = mHeadWidget.findViewById<LocationSwitchWidget>(R.id.amhfc_lsw_local).getLeftView().text.toString()
                // city_name is written only for tabs 1–4 with a non-empty location label other
                // than the literal checked here; for example, tab 2 with a city label adds that
                // city, while tab 0 leaves the map alone and renderRecommendMapByIndex removes it.
                if (localEnable() && localText.isNotEmpty() && localText != "全国") {
                    val cp = currPageMap()
                    cp["city_name"] = localText
                }
                onLoadRefresh()
            }
        }
    }

    /**
     * Written by onScrolled and read by autoPlayVideo, which runs later when scrolling goes idle.
     */
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    var visibleCount = 0
    fun loadListener() {
        /****
         * 视频播放模块
         */
        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrollState = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {//手动拖动
                        scrollState = true
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> { //空闲状态
                        scrollState = false
                        // Autoplay is tried only after scrolling stops, never while dragging or
                        // settling.
                        autoPlayVideo(recyclerView)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> { //滚动
                        scrollState = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // A difference of positions, e.g. first 3 and last 6 gives 3, which autoPlayVideo
                // uses as its loop bound over child indices.
                visibleCount = lastVisibleItem - firstVisibleItem

                // A negative playPosition means no list video is playing, so there is nothing to
                // pause.
                if (GSYVideoManager.instance().playPosition >= 0) {
                    //当前播放的位置
                    val position = GSYVideoManager.instance().playPosition

                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().playTag == TAG && (position < firstVisibleItem || position > lastVisibleItem)) {
                        GSYVideoManager.onPause()
                    }
                }
            }
        })
    }

    /**
     * Walks attached children by child index, not adapter position, and returns after the first
     * player that is fully visible. That player is started only if it is in state 0 or 7, so at
     * most one video is started per idle event.
     */
    private fun autoPlayVideo(view: RecyclerView) {
        val layoutManager: RecyclerView.LayoutManager? = view.layoutManager
        for (i in 0 until visibleCount) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(
                    i
                )!!
                    .findViewById<View>(com.cyrarel.benben.R.id.lcv_video) != null
            ) {
                val player =
                    layoutManager.getChildAt(i)!!.findViewById<View>(com.cyrarel.benben.R.id.lcv_video) as ListControlVideo
                val rect = Rect()

                player.getLocalVisibleRect(rect)
                //当前控件的高度
                val size = player.getHeight()
                //控件完全可见
                if (rect.top == 0 && rect.bottom == size) {
                    //如果当前是初始状态或错误状态，开启播放
                    if (player.currentState == 0 || player.currentState == 7) {
                        player.startButton.performClick()
                    }
                    return
                }
            }
        }
        // Reached only when no checked child had a fully visible player, so anything still playing
        // is stopped.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 获取数据
     */
    override fun onRealLoadData() {
        super.onRealLoadData()
        // The page map is filled in place with the tab's keys before it is sent.
        val map = currPageMap()
        //补充Map
        renderRecommendMapByIndex(map)

        AppServiceWrapper.communityService.homeDynamicList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiDynamic>>(
                mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading,
                this as IRefresh
            ) {
                override fun onFinalSuccess(data: List<ApiDynamic>) {
                    // The current page number goes along with the data so the adapter can place
                    // this page.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }

    /**
     * Also shows the location switch only for tabs 1–4. For example, mIndex 3 puts genre 3 and
     * recommend 0, while mIndex 0 removes genre and puts recommend 1.
     */
    fun renderRecommendMapByIndex(map: MutableMap<String, Any>) {
        val mHeadWidgetA =
            mHeadWidget.findViewById<LocationSwitchWidget>(R.id.amhfc_lsw_local)
        mHeadWidgetA.visibility =
            if (localEnable()) View.VISIBLE else View.GONE
        // Tab 0 drops any city_name, so the recommend request is never filtered by the city picked
        // on another tab.
        if (!localEnable()) {
            val cp = currPageMap()
            cp.remove("city_name")
        }
        when (mIndex) {
            1 -> {
                map.put(KEY_GENRE, 1)
                map[KEY_RECOMMEND] = 0
            }

            2 -> {
                map.put(KEY_GENRE, 2)
                map[KEY_RECOMMEND] = 0
            }
            3 -> {
                map.put(KEY_GENRE, 3)
                map[KEY_RECOMMEND] = 0
            }
            4 -> {
                map.put(KEY_GENRE, 4)
                map[KEY_RECOMMEND] = 0
            }

            else -> {
                map.remove(KEY_GENRE)
                map[KEY_RECOMMEND] = 1
            }
        }
    }

    override fun onItemClick(it: ApiDynamic) {
        super.onItemClick(it)
        // Opens the detail screen for the tapped post by its aid.
        DynamicDetailActivity.goIntent(mContext, it.aid)
    }

    /**
     * 头布局Widget
     */
    val mHeadWidget: View by lazy {
        LayoutInflater.from(mContext)
            .inflate(R.layout.app_main_head_fragment_community, null).apply {

                findViewById<LocationSwitchWidget>(R.id.amhfc_lsw_local).visibility =
                    View.GONE

                findViewById<LocationSwitchWidget>(R.id.amhfc_lsw_local).bindLocationSwitchWidgetClick(
                    false, object :
                        LocationSwitchWidget.LocationSwitchWidgetClick {
                        override fun onClick(apiGlobalAddress: ApiGlobalAddress?, init: Boolean) {
                            // A null address or name clears the city filter, any other name
                            // replaces it, and either way a refresh is started through
                            // refreshWidget.
                            if (apiGlobalAddress?.name == null) {
                                val cp = currPageMap()
                                cp.remove("city_name")
                            } else {
                                val cp = currPageMap()
                                cp["city_name"] = apiGlobalAddress.name!!
                            }
                            refreshWidget.autoRefresh()
                        }
                    })
            }
    }

}
