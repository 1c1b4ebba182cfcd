/*
 * Shows one club's member list, with a header widget above it, for a group passed in as JSON.
 * goIntent serializes the group, and getIntentExtras parses it back into mApiImGroup. onInit then
 * sets up the bar and the header, and attaches the row chat and follow handlers. Each load in
 * onRealLoadData fetches a page of members for that group id, or shows an empty-list message to
 * non-members. A follow or unfollow tap sends the request and then refreshes the list, so each
 * row's icon is rebuilt from the server state.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.widget.ClubTopWidget
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.utils.fromJsonByType
import com.pack.pack_wrapper.utils.toJson
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

// 擁有的俱樂部詳情
class ClubOwnDetailActivity: TemplateListActivity<ApiClubUser>() {

	override fun barTitle(): String = ""

	override fun loadMoreEnable(): Boolean = true

	override fun itemLayoutId(): Int = R.layout.app_community_item_activity_club_own_detail

	override fun generateItemDecoration(): RecyclerView.ItemDecoration? =
		MotorDividerDecorationWrapper()

	companion object{
		// Stores the group as JSON under KEY_MODEL_JSON, which is the exact key getIntentExtras
		// reads back.
		fun goIntent(context: Context,apiImGroup: ApiImGroup){
			Intent(context, ClubOwnDetailActivity::class.java).apply {
				putExtra("KEY_MODEL_JSON", apiImGroup.toJson())
			}.run {
				context.startActivity(this)
			}
		}
	}

	/**
	 * Assigned in getIntentExtras and read by initView, initAdapter and onRealLoadData, so reading
	 * it before that assignment throws, because it is lateinit.
	 */
	lateinit var mApiImGroup: ApiImGroup
	override fun getIntentExtras(intent: Intent) {
		super.getIntentExtras(intent)
		// A missing extra or a failed parse throws ParamsException, so the activity never
		// continues with the group unset.
		val json = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
		mApiImGroup = fromJsonByType<ApiImGroup>(json, object : TypeToken<ApiImGroup>() {
		}.type) ?: throw ParamsException()
	}

	/**
	 * Created once, on first use, so initView and initAdapter configure and attach the same header
	 * instance.
	 */
	val mHeadWidget by lazy {
		ClubTopWidget(mContext)
	}

	override fun onInit(savedInstanceState: Bundle?) {
		super.onInit(savedInstanceState)
		initView()
		initAdapter()
	}

	private fun initView(){
		barTitle.text = mApiImGroup.name

		// Hidden by default; onRealLoadData shows it only when the group reports the viewer as a
		// manager.
		barRightText.visibility = View.GONE
		barRightText.text = "管理俱乐部"
		barRightText.setOnClickListener {
			CluManagerActivity.goIntent(mContext,mApiImGroup.aid)
		}

		mHeadWidget.photoView.visibility = View.VISIBLE
		mHeadWidget.photoView.setOnClickListener {
			ClubAlbumActivity.goIntent(mContext,mApiImGroup)
		}
	}

	private fun initAdapter() {
		// Index 0 puts the header before the list inside the container.
		recycleViewContainer.addView(mHeadWidget,0)

		mHeadWidget.renderView(mApiImGroup)

		mMBaseQuickAdapter.apply {
			addChildClickViewIds(R.id.aciacod_iv_chat,R.id.aciacod_iv_follow)
			setOnItemChildClickListener { _, view, position ->
				val apiClubUser = mMBaseQuickAdapter.data[position]
				when (view.id) {
					R.id.aciacod_iv_chat -> {
						ChatActivity.goIntent(mContext, apiClubUser.user_id.toString(),apiClubUser.user_nickname,
							apiClubUser.head_img)
					}
					R.id.aciacod_iv_follow -> {
						// Read before the request so that the toast matches the action actually
						// sent, even if the row changes later: true sends unfollow and shows the
						// unfollow message.
						val isFriend = apiClubUser.isFriend()
						val params = hashMapOf<String, Any>(
							"user_id" to apiClubUser.user_id.toString()
						)
						when{
							isFriend -> AppServiceWrapper.imService.unfollow(params)
							else -> AppServiceWrapper.imService.follow(params)
						}.compose(RxWrapper.rxObSchedulerHelper()).subscribe(object :
							ApiSafeSimpleObserverWrapper<Any>(this@ClubOwnDetailActivity, this@ClubOwnDetailActivity) {
							override fun onFinalSuccess(data: Any) {
								if (!isFriend) {
									showToast("关注成功")
								} else {
									showToast("取消关注成功")
								}
								// Reloads the list so that convertItem redraws the follow icon
								// from the updated data.
								refreshWidget.autoRefresh()
							}
						})
					}
				}
			}
		}
	}

	override fun onRealLoadData() {
		super.onRealLoadData()
		// Non-members get no request: the refresh spinner is stopped, the list is cleared with an
		// empty page and the notice is shown, and the early return skips the fetch.
		if(!mApiImGroup.isRealMembers()){
			refreshWidget.finishRefresh()
			mMBaseQuickAdapter.loadSinglePageData(null)
			mMBaseQuickAdapter.showNoDataText("俱乐部成员可见")
			return
		}
		if(mApiImGroup.isManager()){
			barRightText.visibility = View.VISIBLE
		}else{
			barRightText.visibility = View.GONE
		}
		// The page helper's map carries the paging parameters, and group_id is written into it
		// again on each load.
		val pageMap = mPageHelper.pageMap
		pageMap["group_id"] = mApiImGroup.aid
		AppServiceWrapper.imService
			.getGroupUserList(pageMap)
			.compose(RxWrapper.rxObSchedulerHelper())
			.subscribe(object :
				ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(this, this, this) {
				override fun onFinalSuccess(data: List<ApiClubUser>) {
					mMBaseQuickAdapter.loadMulitPageData(data,
						mPageHelper.currPage())
				}
			})
	}

	override fun convertItem(helper: BaseViewHolder, item: ApiClubUser) = helper.itemView.run {
		findViewById<RImageView>(R.id.aciacod_riv_head).loadImage(mContext, item.head_img)

		findViewById<TextView>(R.id.aciacod_rtv_nickName).text = item.user_nickname

		item.renderStatus(findViewById(R.id.achacd_tv_own))

		findViewById<RTextView>(R.id.amiavn_rtv_badge).text = item.user_identity?.name ?: ""

		findViewById<TextView>(R.id.amiavn_iv_level).text =
			ApiUserDetail.getUserLevelIcon2(NumberUtils.toInt(item.user_level))

		// The follow icon comes from the item's drawId, so it changes only when fresh data
		// arrives.
		findViewById<ImageView>(R.id.aciacod_iv_follow).setImageDrawable(getKDrawable(item.drawId()))

		val user_id = item.user_id
		// Compares the row to the logged-in user so that chat and follow are hidden on the
		// viewer's own row.
		val isSelf = (user_id == apiUserDetail?.user_id)
		findViewById<ImageView>(R.id.aciacod_iv_follow).visibility =
			if (isSelf) View.GONE else View.VISIBLE
		findViewById<ImageView>(R.id.aciacod_iv_chat).visibility =
			if (isSelf) View.GONE else View.VISIBLE
	}

}
