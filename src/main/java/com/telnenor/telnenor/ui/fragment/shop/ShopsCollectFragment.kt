/*
 * Shows a paged list of followed shops and lets the user select some of them and unfollow them
 * together. onRealLoadData fetches each page with type 4 and passes store_list to the adapter, and
 * convertItem binds each row. In edit mode each row shows a check icon that toggles the item's
 * isselected flag. A footer, added once in initView, holds a select-all toggle and a confirm
 * button. The row and footer handlers share editStatu and selectAll, and every change redraws the
 * whole adapter; confirming posts the selected ids, and a success or any EventShopCancleFollow
 * event triggers a refresh.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCollectShops
import com.telnenor.telnenor.model.api.shop.ApiCollectShopsWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.event.EventShopCancleFollow
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.ShopActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopsCollectFragment :
    PackTemplateListFragment<ApiCollectShops>() {

    /**
     * Decides whether rows show their check icon; setEdit changes it together with the footer
     * visibility, so the two stay in step.
     */
    var editStatu: Boolean = false
    /**
     * Mirrors the footer check icon. Deselecting any row clears it, but selecting every row one by
     * one does not set it.
     */
    var selectAll: Boolean = false

    companion object {

        /**
         * Stores type in the arguments under KEY_TYPE, where the type property reads it back.
         */
        fun newInstance(type: Int): ShopsCollectFragment {
            val fragment = ShopsCollectFragment()
            fragment.arguments = Bundle().apply { putInt("KEY_TYPE", type) }
            return fragment
        }

    }

    // Held in the arguments, which a fragment recreated by the system keeps.
    val type: Int get() = requireArguments().getInt("KEY_TYPE")

    /**
     * Inflated against recycleViewContainer with attachToRoot false, so the container is used for
     * layout params but the view is not attached here; addContainerFooter in initView attaches it.
     * Being lazy, the same view is later updated by setEdit and the click handlers.
     */
    val footView: View by lazy {
        LayoutInflater.from(mContext)
            .inflate(R.layout.app_shop_collect_foot, recycleViewContainer, false)
    }


    /**
     * Runs on the main thread because the refresh touches views; bindEventBus returning true is
     * what registers the fragment for this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUpdate(event: EventShopCancleFollow) {
        // Triggers the refresh widget so the list is reloaded after a follow change made
        // elsewhere.
        refreshWidget.autoRefresh()
    }


    override fun bindEventBus(): Boolean {
        return true
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_shop_item_shop_collect
    }


    /**
     * Builds an ApiShopGoodsDetail holding only the shop's id, logo and follow count, serialises
     * it and passes the JSON to ShopActivity. If toJson returns null, no screen opens.
     */
    override fun onItemClick(it: ApiCollectShops) {
        GsonUtilsWrapper.toJson(ApiShopGoodsDetail().apply {
            this.store_info = ApiShopGoodsDetail.StoreInfoDTO().also { dto ->
                dto.store_id = it.store_id
                dto.store_logo = it.store_logo
                dto.store_collect = it.store_collect
            }
        })?.let { json -> ShopActivity.goIntent(mContext, json) }
    }


    /**
     * Both branches of each visual state are set on every bind, because a recycled row view still
     * carries the look of the item it showed before.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiCollectShops) {
        helper.itemView.let {
            (it.findViewById<RImageView>(R.id.asisc_riv_image)).let {
                GlideWrapper.loadImage(it, mContext, item.store_logo)
            }

            it.findViewById<TextView>(R.id.asisc_tv_title).let {
                it.text = item.store_name
            }

            it.findViewById<TextView>(R.id.asisc_tv_follow_num).let {
                // Follower count followed by a fixed suffix, so a count of 12 gives "12人关注".
                it.text = "${item.store_collect}人关注"
            }

            if (editStatu) {
                it.findViewById<ImageView>(R.id.asisc_iv_select).let {
                    it.visibility = View.VISIBLE
                }
            } else {
                it.findViewById<ImageView>(R.id.asisc_iv_select).let {
                    it.visibility = View.GONE
                }
            }

            if (item.isselected) {
                it.findViewById<ImageView>(R.id.asisc_iv_select)
                    .let { it.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_seleted)) }
            } else {
                it.findViewById<ImageView>(R.id.asisc_iv_select)
                    .let { it.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted)) }
            }

            // A new listener is set on every bind and captures the current item, so a recycled
            // view never toggles the item it showed before.
            it.findViewById<ImageView>(R.id.asisc_iv_select)
                .let {
                    it.setOnClickListener {
                        if (item.isselected) {
                            // Deselecting one row while select-all is on resets the footer icon,
                            // so the footer no longer shows every row as selected.
                            if (selectAll) {
                                selectAll = false
                                footView.findViewById<ImageView>(R.id.ascf_iv_select)
                                    .also {
                                        it.setImageDrawable(
                                            ResourcesUtilsWrapper.getDrawable(
                                                R.drawable.gou_unseleted
                                            )
                                        )
                                    }
                            }

                            item.isselected = false
                        } else {
                            item.isselected = true
                        }

                        // Redraws every row instead of one position; the icons are taken again
                        // from each item's isselected flag.
                        mMBaseQuickAdapter.notifyDataSetChanged()
                    }
                }
        }
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    override fun onInit() {
        super.onInit()
        initView()
    }

    /**
     * Redraws every row so the check icons appear or hide, then shows or hides the footer. The
     * isselected flags and selectAll are left as they are, so leaving and re-entering edit mode
     * keeps the previous selection.
     */
    fun setEdit(edit: Boolean) {
        editStatu = edit
        mMBaseQuickAdapter.notifyDataSetChanged()
        if (editStatu) {
            footView.visibility = View.VISIBLE
        } else {
            footView.visibility = View.GONE
        }
    }

    private fun initView() {
        // The footer is attached once here and then stays hidden until setEdit(true) is called.
        addContainerFooter(arrayOf(footView), 160)
        footView.visibility = View.GONE
        footView.findViewById<ImageView>(R.id.ascf_iv_select)
            .also { it.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted)) }

        footView.findViewById<ImageView>(R.id.ascf_iv_select)
            .let {
                it.setOnClickListener {
                    // Flips selectAll and the footer icon together, then writes the new value into
                    // every loaded item. Rows picked one by one are therefore overwritten.
                    if (selectAll) {
                        selectAll = false
                        footView.findViewById<ImageView>(R.id.ascf_iv_select)
                            .also {
                                it.setImageDrawable(
                                    ResourcesUtilsWrapper.getDrawable(
                                        R.drawable.gou_unseleted
                                    )
                                )
                            }
                    } else {

                        selectAll = true
                        footView.findViewById<ImageView>(R.id.ascf_iv_select)
                            .also {
                                it.setImageDrawable(
                                    ResourcesUtilsWrapper.getDrawable(
                                        R.drawable.gou_seleted
                                    )
                                )
                            }
                    }

                    // map is used only for its side effect and its result is discarded. It covers
                    // only the items loaded so far, not pages that have not been fetched yet.
                    mMBaseQuickAdapter.data.map {
                        if (selectAll) {
                            it.isselected = true
                        } else {
                            it.isselected = false
                        }
                    }

                    mMBaseQuickAdapter.notifyDataSetChanged()
                }
            }

        // The confirm button unfollows whatever is selected at the time it is tapped.
        footView.findViewById<TextView>(R.id.ascf_tv_sure)
            .let { it.setOnClickListener { cancleCollect() } }
    }

    /**
     * Requests the current page using the parameters from currPageMap with type set to 4. The
     * observer also receives the fragment, and on success store_list is passed together with the
     * current page number so the adapter wrapper can place that page.
     */
    override fun onRealLoadData() {
        mPackBaseActivity.run {
            AppServiceWrapper.shopService.shopsCollect(currPageMap().apply {
                this["type"] = 4
            }).compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiCollectShopsWrapper>(
                    mPackBaseActivity,
                    mPackBaseActivity,
                    this@ShopsCollectFragment
                ) {
                    override fun onFinalSuccess(data: ApiCollectShopsWrapper) {
                        BaseQuickAdapterWrapper.loadMulitPageData(
                            mMBaseQuickAdapter,
                            data.store_list,
                            mPageHelper.mCurrPage
                        )
                    }
                })
        }
    }


    /**
     * Joins the store_id of each selected loaded item with commas, so selecting ids 3 and 8 gives
     * "3,8". The string is then sent to storeFollow with type 4.
     */
    fun cancleCollect() {
        // Comma-separated ids of the selected shops
        var ids = ""
        mMBaseQuickAdapter.data.map {
            if (it.isselected) {
                // While ids is still empty, the id is added without a comma, so the string never
                // begins with a separator.
                if (ids == "") {
                    ids += it.store_id
                } else {
                    ids += ",${it.store_id}"
                }
            }
        }

        mPackBaseActivity.run {
            AppServiceWrapper.shopService.storeFollow(HashMap<String, Any>().apply {
                set("store_id", ids)
                set("type", 4)
            }).compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                    mPackBaseActivity,
                    mPackBaseActivity
                ) {
                    // Refreshing reloads the list from the server, so the shops just unfollowed
                    // drop out of it.
                    override fun onFinalSuccess(data: Any) {
                        refreshWidget.autoRefresh()
                    }
                })
        }
    }
}
