/*
 * Shows one community post with a paged list of its comments. onLoadRefresh fetches the post into
 * a lazily built header view, which holds the author, images or video, and share/like/collect
 * counts. onRealLoadData fetches comment pages that convertItem binds, each with up to two nested
 * replies. Share, like, collect and a sent comment all lead to refreshWidget.autoRefresh(): the
 * first three call it directly, and a comment does so through the EventSynComment event this
 * activity subscribes to. The header's video player follows the activity lifecycle, and initVideo
 * replaces its OrientationUtils on every refresh of a video post.
 */
package com.telnenor.telnenor.ui.activity.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.community.ApiArticleCollation
import com.telnenor.telnenor.model.api.community.ApiDynamic
import com.telnenor.telnenor.model.api.community.ApiReply
import com.telnenor.telnenor.model.event.EventSynComment
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.widget.CommentWidget
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.app_community_comment_input.view.*
import kotlinx.android.synthetic.main.app_community_head_activity_dynamic_detail.*
import kotlinx.android.synthetic.main.app_community_head_activity_dynamic_detail.view.*
import kotlinx.android.synthetic.main.app_community_item_activity_dynamic_detail.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态详情
 */
class DynamicDetailActivity : TemplateListActivity<ApiReply>() {

    override fun barTitle(): String = "详情"

    /**
     * Comments are paged: onRealLoadData sends mPageHelper's page parameters with each request.
     */
    override fun loadMoreEnable(): Boolean = true

    override fun bindEventBus(): Boolean = true

    /**
     * Rebuilt from scratch by every initVideo call; nothing outside initVideo reads it.
     */
    private var gsyVideoOption: GSYVideoOptionBuilder? = null
    /**
     * Null until the first non-image post loads. onConfigurationChanged, onDestroy and the
     * full-screen and lock handlers read it.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Set to true in onPrepared and never reset in this class. Together with isPause it decides
     * whether rotation is forwarded to the player.
     */
    var isPlay = false
    var isPause = false
    var voicePlaying = false
    /**
     * Stays 0 if the intent has no KEY_ID extra. It is sent as an Int in comment and list maps,
     * but as a String in the share, like and collect calls.
     */
    private var mArticleId: Int = 0

    override fun itemLayoutId() = R.layout.app_community_item_activity_dynamic_detail

    companion object {
        /**
         * Puts the id under "KEY_ID", the same key getIntentExtras reads back.
         */
        fun goIntent(context: Context, articleId: Int) {
            context.startActivity(Intent(context, DynamicDetailActivity::class.java).apply {
                putExtra("KEY_ID", articleId)
            })
        }
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mArticleId = intent.getIntExtra("KEY_ID", 0)
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration = MotorDividerDecorationWrapper()

    /**
     * Runs on the main thread because autoRefresh touches views. sendComment posts this event, so
     * a sent comment reloads the header's comment count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSynComment(eventSynComment: EventSynComment) {
        refreshWidget.autoRefresh()
    }

    /**
     * Binds one top-level comment with its own CommentWidget, then shows up to two nested replies
     * below it.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiReply) {
        val v = helper.itemView
        val mCommentWidget = v.findViewById<CommentWidget>(R.id.aciadd_cw_commentContainer)
        mCommentWidget.renderView(
            item.head_img,
            item.nikeNameLine(),
            item.content,
            item
        )

        // item.replay is the total reply count and replay_list supplies the replies shown. For a
        // count of 1 the list needs at least one entry, and for 2 or more it needs at least two,
        // or the !! or the index access throws.
        val replay_list = item.replay_list
        // Rows are recycled, so every branch sets all four visibilities itself; otherwise a reused
        // row could keep another comment's replies or its "more" link.
        when (item.replay) {
            0 -> {
                // With zero replies the whole reply container is hidden, and the item views inside
                // it are left as they were.
                v.aciadd_cw_itemContainer.visibility = View.GONE
            }
            1 -> {
                v.aciadd_cw_itemContainer.visibility = View.VISIBLE
                v.aciadd_cw_item1.visibility = View.VISIBLE
                v.aciadd_cw_item2.visibility = View.GONE
                v.aciadd_tv_more.visibility = View.GONE

                val lc = replay_list!![0]
                v.aciadd_cw_item1.renderView(lc.head_img, lc.nikeNameLine(), lc.content, lc)
            }
            2 -> {
                v.aciadd_cw_itemContainer.visibility = View.VISIBLE
                v.aciadd_cw_item1.visibility = View.VISIBLE
                v.aciadd_cw_item2.visibility = View.VISIBLE
                v.aciadd_tv_more.visibility = View.GONE

                val lc1 = replay_list!![0]
                v.aciadd_cw_item1.renderView(lc1.head_img, lc1.nikeNameLine(), lc1.content, lc1)
                val lc2 = replay_list[1]
                v.aciadd_cw_item2.renderView(lc2.head_img, lc2.nikeNameLine(), lc2.content, lc2)
            }
            else -> {
                // A count of 3 or more shows the first two replies plus a link. For example,
                // replay = 5 shows two rows and the text "查看全部5条回复".
                v.aciadd_cw_itemContainer.visibility = View.VISIBLE
                v.aciadd_cw_item1.visibility = View.VISIBLE
                v.aciadd_cw_item2.visibility = View.VISIBLE
                v.aciadd_tv_more.visibility = View.VISIBLE

                val lc1 = replay_list!![0]
                v.aciadd_cw_item1.renderView(lc1.head_img, lc1.nikeNameLine(), lc1.content, lc1)
                val lc2 = replay_list[1]
                v.aciadd_cw_item2.renderView(lc2.head_img, lc2.nikeNameLine(), lc2.content, lc2)

                v.aciadd_tv_more.text = "查看全部" + item.replay + "条回复"

                // The listener is only set here. In the other branches the link is GONE, so a
                // listener left from a recycled row cannot be clicked.
                v.aciadd_tv_more.setOnClickListener {
                    // The whole reply is passed as JSON. If serialization yields null, the click
                    // does nothing.
                    GsonUtilsWrapper.toJson(item)?.let { json ->
                        CommentDetailActivity.goIntent(mContext, json, mArticleId)
                    }
                }
            }
        }
    }

    /**
     * Inflated once with no parent on first access, which happens in onInit through initAdapter.
     * The click handlers below are bound only here, and each reads mArticleId when clicked.
     */
    val mHeadWidget: View by lazy {
        val headWidget = LayoutInflater.from(mContext).inflate(
            R.layout.app_community_head_activity_dynamic_detail,
            null
        )

        // The Consumer is invoked after a share completes on the chosen platform. Only then is the
        // share counted on the server and the header refreshed.
        headWidget.achadd_tv_share.setOnClickListener {
            ARouterManager.realShareWrapper(
                mPackBaseActivity,
                "$mArticleId",
                RouterType.ARTICLE_TYPE,
                object : Consumer<SHARE_MEDIA> {
                    override fun accept(t: SHARE_MEDIA?) {
                        //分享成功
                        AppServiceWrapper.communityService.addShareCount("$mArticleId")
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                                this@DynamicDetailActivity,
                                this@DynamicDetailActivity
                            ) {
                                override fun onFinalSuccess(data: Any) {
                                    mPackBaseActivity.post("操作成功！")
                                    refreshWidget.autoRefresh()
                                }
                            })
                    }
                })
        }

        // The like is toggled on the server. The icon colour and count change only once the
        // refresh reloads the post.
        headWidget.achadd_tv_like.setOnClickListener {
            AppServiceWrapper.communityService.toggleZan("$mArticleId")
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                    this@DynamicDetailActivity,
                    this@DynamicDetailActivity
                ) {
                    override fun onFinalSuccess(data: Any) {
                        mPackBaseActivity.post("操作成功！")
                        refreshWidget.autoRefresh()
                    }
                })
        }

        // Works like the like toggle: the returned ApiArticleCollation is ignored, and the new
        // state comes from the refresh.
        headWidget.achadd_tv_collect.setOnClickListener {
            AppServiceWrapper.communityService.toggleCollect("$mArticleId")
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiArticleCollation>(
                    this@DynamicDetailActivity,
                    this@DynamicDetailActivity
                ) {
                    override fun onFinalSuccess(data: ApiArticleCollation) {
                        mPackBaseActivity.post("操作成功！")
                        refreshWidget.autoRefresh()
                    }
                })
        }
        headWidget
    }

    /**
     * Added below the list by initView. The comment input's send action is wired there.
     */
    val mFooterWidget: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_community_comment_input, null)
    }

    /**
     * initView adds the footer before initAdapter adds the header. The play overlay's click relies
     * on initVideo having already configured the player, which happens only after a non-image post
     * has loaded.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()

        mHeadWidget.achadd_rl_play.setOnClickListener {
            mHeadWidget.achadd_rl_play.visibility = View.GONE
            mHeadWidget.achadd_scv_video.startPlayLogic()
        }
    }

    private fun initAdapter() {
        // This first access of mHeadWidget inflates it and binds its share, like and collect
        // handlers.
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
    }

    private fun initView() {
        refreshWidgetContainer.addView(mFooterWidget)

        // Only the keyboard's Send action is handled. Every other action returns false so the
        // default handling still applies.
        mFooterWidget.acci_et_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = v.text

                // Empty input returns false without sending, and the keyboard stays open. Text
                // made only of spaces is not empty and is sent.
                if (content == null || content.isEmpty()) {
                    return@setOnEditorActionListener false
                }
                sendComment(content.toString())
                KeyboardUtils.hideSoftInput(v)
                // Returning true marks the Send action as consumed.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * On success it announces the comment, posts EventSynComment (which this activity receives to
     * refresh), and clears the input.
     */
    private fun sendComment(content: String) {

        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["article_id"] = mArticleId
        paramsMap["content"] = content

        AppServiceWrapper.communityService.sendComment(paramsMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(
                this,
                this
            ) {
                override fun onFinalSuccess(data: Void) {
                    post("评论成功")
                    EventBus.getDefault().post(EventSynComment())

                    // The input is cleared only on success, so the text stays for another try if
                    // the request fails.
                    mFooterWidget.acci_et_input.setText("")
                }
            })
    }


    /**
     * Reloads only the header's post data; the comment list is fetched separately in
     * onRealLoadData.
     */
    override fun onLoadRefresh() {
        super.onLoadRefresh()

        AppServiceWrapper.communityService.dynamicDetail(mArticleId)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiDynamic>(
                this,
                this
            ) {
                @SuppressLint("SetTextI18n")
                override fun onFinalSuccess(data: ApiDynamic) {
                    val v = mHeadWidget

                    v.achadd_riv_headImage.setOnClickListener {
                        // The avatar opens a chat with the author and passes false as the last
                        // argument, unlike the follow button's chat call.
                        ChatActivity.goIntent(mContext, data.user_id.toString(), data.user_nickname, data.head_img, false)
                    }

                    GlideWrapper.loadImage(v.achadd_riv_headImage, mContext, data.head_img)
                    v.achadd_tv_nickName.text = data.user_nickname

                    // The same parsed user_identity chooses both the badge text and the level
                    // icon.
                    v.achadd_rtv_badge.text =
                        ApiUserDetail.getUserIdentity(NumberUtils.toInt(data.user_identity))
                    v.achadd_iv_level.setImageDrawable(ApiUserDetail.getUserLevelIcon(NumberUtils.toInt(data.user_identity)))
                    v.achadd_tv_time.text = data.add_time
                    // A null or empty car_plate hides the plate label.
                    if (data.car_plate.isNullOrEmpty()) {
                        v.achadd_rtv_id.visibility = View.GONE
                    } else {
                        v.achadd_rtv_id.visibility = View.VISIBLE
                        v.achadd_rtv_id.text = data.car_plate
                    }

                    // The follow button is hidden for official posts. Its label is "聊天" only when
                    // is_friend is 1.
                    v.achadd_rtv_follow.visibility = if (data.official()) View.GONE else View.VISIBLE
                    v.achadd_rtv_follow.text =
                        if (data.is_friend == 1) {
                            "聊天"
                        } else {
                            "+关注"
                        }
                    v.achadd_rtv_follow.setOnClickListener {
                        // 0 means not yet followed, so the click follows. Any other value opens a
                        // chat with the author (data.user_id, as the avatar tap above).
                        if (data.is_friend == 0) {
                            // On success follow flips this same data object's is_friend. The
                            // listener holds that object, so the next tap opens the chat without
                            // waiting for a refresh.
                            follow(data)
                        } else {
                            ChatActivity.goIntent(mContext, data.user_id.toString(), data.user_nickname, data.head_img)
                        }
                    }

                    v.achadd_tv_title.text = data.title
                    v.achadd_tv_content.text = data.content

                    // Type 1 shows the image grid and hides the video. Every other type shows the
                    // video instead.
                    if (data.type == 1) {
                        v.achadd_ngv_grid.visibility = View.VISIBLE
                        v.achadd_rl_video.visibility = View.GONE
                        // A null atlas_url gives an empty grid. Each URL serves as both the
                        // thumbnail and the full-size image.
                        v.achadd_ngv_grid.setAdapter(NineGridViewClickAdapter(mContext, data.atlas_url?.map {
                            ImageInfo().apply {
                                thumbnailUrl = it
                                bigImageUrl = it
                            }
                        } ?: arrayListOf()))
                    } else {
                        v.achadd_ngv_grid.visibility = View.GONE
                        v.achadd_rl_video.visibility = View.VISIBLE

                        // Runs on every header refresh, so a new OrientationUtils (the old one
                        // released) and player configuration replace the old ones each time.
                        initVideo(data)
                    }

                    // Each action icon takes the theme colour when isShare/isZan/isCollected is
                    // true and the secondary text colour otherwise, and the count is shown beside
                    // it.
                    ViewUtils.compoundDrawables(
                        v.achadd_tv_share,
                        getKDrawable(R.drawable.app_common_share),
                        getSelectColor(data.isShare())
                    )
                    v.achadd_tv_share.text = data.share.toString()

                    ViewUtils.compoundDrawables(
                        v.achadd_tv_like,
                        getKDrawable(R.drawable.app_common_zan),
                        getSelectColor(data.isZan())
                    )
                    v.achadd_tv_like.text = data.star.toString()

                    ViewUtils.compoundDrawables(
                        v.achadd_tv_collect,
                        getKDrawable(R.drawable.app_common_collcet),
                        getSelectColor(data.isCollected())
                    )
                    v.achadd_tv_collect.text = data.collect.toString()

                    v.achadd_tv_commentCount.text = "评论（${data.comment}）"
                }
            })
    }

    /**
     * Maps the selected flag to one of the two colour resources used by the header's action icons.
     */
    fun getSelectColor(select: Boolean): Int {
        return getKColor(
            if (select) {
                R.color.motor_lbk_theme
            } else {
                R.color.motor_lbk_txt_second
            }
        )
    }

    /**
     * Builds the request from mPageHelper's page map plus article_id. The current page number goes
     * to loadMulitPageData along with the results.
     */
    override fun onRealLoadData() {
        super.onRealLoadData()

        val paramsMap: MutableMap<String, Any> = mPageHelper.getPageMap()
        paramsMap["article_id"] = mArticleId

        AppServiceWrapper.communityService.commentList(paramsMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiReply>>(
                this,
                this,
                this
            ) {
                override fun onFinalSuccess(data: List<ApiReply>) {
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }

    /**
     * A comment row tap opens the same detail screen as the "more replies" link, passing the reply
     * as JSON.
     */
    override fun onItemClick(it: ApiReply) {
        super.onItemClick(it)

        GsonUtilsWrapper.toJson(it)?.let { json ->
            CommentDetailActivity.goIntent(mContext, json, mArticleId)
        }
    }

    /**
     * 关注  取消关注
     */
    fun follow(item: ApiDynamic) {
        // The same request is sent whether following or unfollowing; the result is read from the
        // local is_friend flag.
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["user_id"] = item.user_id

        AppServiceWrapper.communityService.follow(
            paramsMap
        ).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<String>(
                this,
                this,
                this
            ) {
                override fun onFinalSuccess(data: String) {
                    // The flag is flipped locally instead of reloading the post: 0 becomes 1, and
                    // any other value becomes 0.
                    if (item.is_friend == 0) {
                        item.is_friend = 1
                    } else {
                        item.is_friend = 0
                    }
                    mHeadWidget.achadd_rtv_follow.text = if (item.is_friend == 1) {
                        "聊天"
                    } else {
                        "+关注"
                    }
                    // Rebinds the adapter's rows, since the header button's text was already set
                    // above.
                    mMBaseQuickAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Pauses the video before the base pause. isPause then keeps onConfigurationChanged from
     * forwarding rotation.
     */
    override fun onPause() {
        mHeadWidget.achadd_scv_video.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        // Resumes the header player before the base resume, passing false to onVideoResume.
        mHeadWidget.achadd_scv_video.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the manager's previous listener and clears the stored one, then releases every
        // video and the orientation listener.
        mHeadWidget.achadd_scv_video.gsyVideoManager.setListener(mHeadWidget.achadd_scv_video.gsyVideoManager.lastListener())
        mHeadWidget.achadd_scv_video.gsyVideoManager.setLastListener(null)
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation reaches the player only after it has been prepared and while the activity is
        // not paused. Before onPrepared, for example, isPlay is false and the change is ignored.
        if (isPlay && !isPause) {
            mHeadWidget.achadd_scv_video.onConfigurationChanged(
                this,
                newConfig,
                orientationUtils,
                true,
                true
            )
        }
    }

    /**
     * Called on every refresh of a non-image post, so each call sets up the player's cover,
     * options and buttons again from that post.
     */
    fun initVideo(data: ApiDynamic) {
        // Releases the listener of the previous OrientationUtils before replacing it, so the old
        // one does not keep receiving orientation changes.
        orientationUtils?.releaseListener()
        orientationUtils = OrientationUtils(this, mHeadWidget.achadd_scv_video)
        //初始不可点击，点击打开全屏才可点击，绑定gsyVideoOption.setLockClickListener(锁屏事件)调用
        orientationUtils!!.isEnable = false

        // The cover view is loaded from the video URL itself, and it is cropped to fill the
        // player.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideWrapper.loadImage(
            imageView,
            mContext,
            data.video_url
        )

        // Configures the header player: touch gestures off, auto-rotate on, no Wi-Fi prompt, full
        // screen sized to the video, lock shown in full screen, and caching while playing.
        gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption!!.setThumbImageView(imageView)
            .setIsTouchWiget(false)
            .setRotateViewAuto(true)
            .setNeedShowWifiTip(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(data.video_url)
            .setCacheWithPlay(true)
            .setVideoTitle(data.title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)

                    //开始播放了才能旋转和全屏
                    isPlay = true
                    mHeadWidget.achadd_scv_video.hideNetTip()
                }

                // Only calls the base behaviour.
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                    // A failed start turns orientation handling off again.
                    orientationUtils!!.isEnable = false
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    if (orientationUtils != null) {
                        // On leaving full screen, the orientation helper turns the screen back to
                        // portrait if it exists.
                        orientationUtils!!.backToProtVideo()
                    }
                }
            }).setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    // Locking the screen turns orientation handling off, and unlocking turns it
                    // back on.
                    orientationUtils!!.isEnable = !lock
                }
            }.build(mHeadWidget.achadd_scv_video)

        //设置全屏按键功能
        mHeadWidget.achadd_scv_video.fullscreenButton.setOnClickListener {
            // The orientation helper handles the click first, then the player enters window full
            // screen.
            orientationUtils!!.resolveByClick()
            mHeadWidget.achadd_scv_video.startWindowFullscreen(
                mContext,
                true,
                true
            )
        }

        //设置返回按键功能
        mHeadWidget.achadd_scv_video.backButton.setOnClickListener { onBackPressed() }
    }

}
