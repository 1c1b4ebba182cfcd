/*
 * Shows a paged list of nearby users around the current location, each row with avatar, nickname,
 * badge, level icon, a follow toggle and a chat button. Each load adds location fields to the page
 * map from mPageHelper and passes the returned list to the adapter with the current page number.
 * Follow and unfollow calls change the clicked item's is_follow field only on success and then
 * redraw the list. After that, both the icon and the next click's action come from that field.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiVipNearBy
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_main_item_activity_vip_nearby.view.*
import java.util.HashMap

class VIPNearbyListActivity : TemplateListActivity<ApiVipNearBy>() {

    /**
     * Calls super first, then writes the location keys into the same map returned by mPageHelper,
     * so they are sent together with whatever keys that map already holds.
     */
    override fun onRealLoadData() {
        super.onRealLoadData()
        val pageMap = mPageHelper.getPageMap()
        pageMap["latitude"] = GlobalConfig.currentLocation.latitude
        pageMap["longitude"] = GlobalConfig.currentLocation.longitude
        // The same fixed value is sent for every page, so all pages of one list use the same
        // setting.
        pageMap["geohash_length"] = 5
        // A null city (before geocoding) is sent as an empty string; Retrofit rejects null values.
        pageMap["city"] = GlobalConfig.currentLocation.addressDetail.city ?: ""
        AppServiceWrapper.getImService().localSessionList(pageMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiVipNearBy>>(this, this, this) {
                override fun onFinalSuccess(data: List<ApiVipNearBy>) {
                    // The page number is passed along with the batch so the helper can tell which
                    // page this data belongs to.
                    BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter, data, mPageHelper.mCurrPage)
                }
            })
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_main_item_activity_vip_nearby
    }

    /**
     * Binds one row. Views are reached through synthetic properties on itemView, and both
     * listeners are set again on every bind, so each one captures the current item.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiVipNearBy) {
        with(helper.itemView) {
            GlideWrapper.loadImage(
                amiavn_riv_head,
                mContext, item.head_img
            )
            amiavn_rtv_nickName.text = item.user_nickname
            amiavn_rtv_badge.text = item.user_identity_name
            amiavn_iv_level.setImageDrawable(ApiUserDetail.getUserLevelIcon(item.user_identity))
            // Null and any non-zero value take this branch; only 0 takes the else branch. The
            // click listener repeats the same test, so the icon shown and the action taken stay in
            // step.
            if (item.is_follow == null || item.is_follow != 0) {
                amiavn_iv_follow.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_main_nearby_unfollowed))
            } else {
                amiavn_iv_follow.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.app_main_nearby_followed))
            }
            amiavn_iv_follow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Read at click time, not bind time, so the decision uses whatever is_follow
                    // holds after any earlier follow or unfollow succeeded.
                    if (item.is_follow == null || item.is_follow != 0) {
                        unfollow(item)
                    } else {
                        follow(item)
                    }
                }
            })
            amiavn_iv_chat.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The numeric id is passed as a string to identify the chat partner.
                    ChatActivity.goIntent(
                        mContext,
                        item.id.toString(),
                        item.user_nickname,
                        item.head_img
                    )
                }
            })
        }
    }

    override fun barTitle(): String {
        return "附近摩友"
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    /**
     * Sends the item's id as user_id. On success it sets is_follow to 1 and refreshes every row,
     * because the item's adapter position is not tracked here.
     */
    fun follow(item: ApiVipNearBy) {
        val pamrams: MutableMap<String, Any> = HashMap()
        pamrams["user_id"] = item.id
        AppServiceWrapper.getCommunityService().follow(pamrams)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<String>(this, this, this) {
                override fun onFinalSuccess(data: String) {
                    showToast("关注成功")
                    item.is_follow = 1
                    mMBaseQuickAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Mirrors follow: on success it sets is_follow to 0, so the next bind takes the else branch of
     * the test. The item is left untouched unless the call succeeds.
     */
    fun unfollow(item: ApiVipNearBy) {
        val pamrams: MutableMap<String, Any> =
            HashMap()
        pamrams["user_id"] = item.id
        AppServiceWrapper.getImService().unfollow(pamrams)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                override fun onFinalSuccess(data: Any) {
                    showToast("取消关注成功")
                    item.is_follow = 0
                    mMBaseQuickAdapter?.notifyDataSetChanged()
                }
            })
    }

    companion object {
        /**
         * Starts the screen with no extras; the list depends only on GlobalConfig's location when
         * each page loads.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VIPNearbyListActivity::class.java))
        }
    }
}
