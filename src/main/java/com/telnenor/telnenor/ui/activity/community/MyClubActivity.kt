/*
 * Lists the current user's clubs page by page, with a search box that filters by club name. Each
 * text change stores the keyword and forces a fresh refresh, and onRealLoadData rebuilds the
 * request parameters from that keyword. A bar button opens club creation, and tapping a row opens
 * the club's detail with the row's ApiImGroup. A ClubSynEvent received on the main thread also
 * triggers a refresh.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.local.ClubSynEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的俱乐部
 */
class MyClubActivity : TemplateListActivity<ApiImGroup>() {


    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, MyClubActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 查找关键字
     */
    var keyWord: String = ""

    override fun barTitle(): String {
        return "我的俱乐部"
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_activity_my_club
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiImGroup) {
        helper.itemView.apply {
            val mHeadImg = findViewById<RImageView>(R.id.aciamc_riv_head)
            GlideWrapper.loadImage(mHeadImg, mContext, item.thumb)
            val mNickImg = findViewById<TextView>(R.id.aciamc_tv_nickName)
            mNickImg.text = item.name
            val mRtvCount = findViewById<RTextView>(R.id.aciamc_rtv_count)
            // For example, users = 12 is shown as "12摩友".
            mRtvCount.text = item.users.toString() + "摩友"
            val mTvOwn = findViewById<TextView>(R.id.aciamc_tv_own)
            mTvOwn.text = item.user_nickname
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        barTitle.visibility=View.GONE
        search.visibility=View.VISIBLE
        searchEdit.isFocusable = true
        searchEdit.hint = "请输入俱乐部名称"
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // On every edit, the keyword is stored and any running refresh or load-more is
            // finished first. autoRefresh then starts a new first-page load with the new keyword,
            // so each character typed starts a request.
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                if (refreshWidget.isRefreshing) {
                    refreshWidget.finishRefresh()
                }
                if (refreshWidget.isLoading) {
                    refreshWidget.finishLoadMore()
                }
                refreshWidget.autoRefresh()
            }
        })
        barRightText.apply {
            visibility = View.VISIBLE
            text = "创建俱乐部"
            setOnClickListener {
                PublishClubActivity.goIntent(mContext)
            }
        }
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // A keyword from an earlier search is removed first, so it is dropped once the box is
        // emptied; the paging keys stay in the map.
        mPageHelper.pageMap.remove("keyword")
        mPageHelper.pageMap.apply {
            put("type", 1)
            // When no user detail is available, an empty user_id is sent rather than leaving the
            // key out.
            put("user_id", getApiUserDetail()?.id ?: "")
            put("status", "1")
            // The keyword is sent only when non-empty. Together with the remove above, clearing
            // the box returns the unfiltered list.
            if (!TextUtils.isEmpty(keyWord)) {
                put("keyword", keyWord)
            }
        }
        AppServiceWrapper.getImService()
            .groupList(mPageHelper.pageMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiImGroup>>(
                mPackBaseActivity,
                null, this
            ) {
                // Results are passed with the current page number so the list can be filled for
                // that page.
                override fun onFinalSuccess(data: List<ApiImGroup>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter, data, mPageHelper.mCurrPage)
                }
            })
    }

    /**
     * Runs on the main thread because it drives refreshWidget, a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: ClubSynEvent) {
        refreshWidget.autoRefresh()
    }


    /**
     * The whole ApiImGroup is passed to the detail page, not just an id.
     */
    override fun onItemClick(it: ApiImGroup) {
        super.onItemClick(it)
        ClubOwnDetailActivity.goIntent(mContext, it)
    }

    private fun initListener() {
    }
}
