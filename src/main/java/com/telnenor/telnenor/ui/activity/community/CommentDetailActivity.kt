/*
 * Shows one reply as a header above a paged list of the replies that quote it, with an input box
 * below the list for posting a new one. The caller passes the reply as JSON and the article id
 * through goIntent, and getIntentExtras turns them into mArticleId and mApiReply. initAdapter
 * reads mApiReply, so it must be set by then. onRealLoadData and sendComment both send the article
 * id and the reply's aid. After a successful send the activity posts EventSynComment, receives it
 * itself and refreshes the list.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiReply
import com.telnenor.telnenor.model.event.EventSynComment
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.widget.CommentWidget
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentDetailActivity : TemplateListActivity<ApiReply>() {
    companion object {
        /**
         * The JSON must decode to an ApiReply, or getIntentExtras throws ParamsException.
         */
        fun goIntent(context: Context, apiReplyJson: String, articleId: Int) {
            context.startActivity(Intent(context, CommentDetailActivity::class.java).apply {
                putExtra("KEY_MODEL_JSON", apiReplyJson)
                putExtra("KEY_ID", articleId)
            })
        }
    }

    override fun recycleViewPaddingLR(): Pair<Int, Int> {
        return Pair(0, 0)
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra and a null result from fromJson both throw ParamsException, so the
        // screen cannot start without a reply to show.
        mApiReply =
            GsonUtilsWrapper.fromJson(
                intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException(),
                ApiReply::class.java
            ) ?: throw ParamsException()
        // A missing id falls back to 0, and that 0 is then sent as article_id in every request.
        mArticleId = intent.getIntExtra("KEY_ID", 0);
    }

    private var mArticleId: Int = 0

    /**
     * lateinit, so reading it before getIntentExtras has run throws.
     */
    private lateinit var mApiReply: ApiReply

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorDividerDecorationWrapper()
    }

    /**
     * Each row uses the same CommentWidget call as the header, with text size 16f, so rows and
     * header look alike.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiReply) {
        helper.itemView.findViewById<CommentWidget>(R.id.aciacd_cw_commetContainer)
            .renderView(
                item.head_img,
                item.nikeNameLine(),
                item.content,
                item,
                16f
            )
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Also catches the event this activity posts after its own successful send, so a new reply
     * shows up through autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSynComment(eventSynComment: EventSynComment) {
        getRefreshWidget().autoRefresh()
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
    }


    /**
     * Inflated with a null parent, so its layout params come from the adapter it is later added to
     * as a header.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_community_head_activity_comment_detail, null)
    }

    val mFooterWidget by lazy { LayoutInflater.from(mContext).inflate(R.layout.app_community_comment_input, null) }

    private fun initView() {
        // The input goes into the refresh container rather than into the adapter, so it stays
        // outside the scrolling list.
        refreshWidgetContainer.addView(mFooterWidget)
        // Sends the typed comment when the keyboard's send action is pressed
        mFooterWidget.findViewById<EditText>(R.id.acci_et_input).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Returning false for empty text sends nothing and leaves the send action
                // unconsumed; text of only spaces still passes and is sent.
                if (v.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                sendComment(v.text.toString())
                // The keyboard is hidden as soon as the request starts, and returning true
                // consumes the action.
                KeyboardUtils.hideSoftInput(v)
                true
            } else {
                false
            }
        }
    }

    private fun sendComment(content: String) {
        AppServiceWrapper.communityService
            .sendComment(HashMap<String, Any>().apply {
                put("article_id", mArticleId)
                // quote_id ties the new reply to the reply shown in the header, the same key the
                // list query filters on.
                put("quote_id", mApiReply.aid)
                put("content", content)
            })
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this, this) {
                override fun onFinalSuccess(data: Void) {
                    post("评论成功")
                    EventBus.getDefault().post(EventSynComment());
                    // The input is cleared only inside the success callback, so a failed send
                    // keeps the typed text.
                    mFooterWidget.findViewById<EditText>(R.id.acci_et_input).setText("")
                }
            })
    }


    private fun initAdapter() {
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)
        // the header (post, filters) stays shown above the empty text of an empty list
        mMBaseQuickAdapter.headerWithEmptyEnable = true
        mHeadWidget.findViewById<CommentWidget>(R.id.achacd_commentContainer)
            .renderView(
                mApiReply.head_img,
                mApiReply.nikeNameLine(),
                mApiReply.content,
                mApiReply,
                16f
            )
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // getPageMap supplies the paging parameters, and the two keys added to it limit the result
        // to replies quoting this reply.
        AppServiceWrapper.communityService.commentList(mPageHelper.getPageMap().apply {
            this["article_id"] = mArticleId
            this["quote_id"] = mApiReply.aid
        })
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiReply>>(this, this, this) {
                override fun onFinalSuccess(data: List<ApiReply>) {
                    // The current page number goes along with the data, so the helper knows which
                    // page these rows belong to.
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }

    override fun barTitle(): String? {
        return "评论详情"
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_activity_comment_detail
    }

}
