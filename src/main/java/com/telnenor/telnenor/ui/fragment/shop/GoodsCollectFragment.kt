/*
 * Shows a paged list of collected goods, with an edit mode for removing several of them at once.
 * Selection is stored in each item's isselected flag. Row checkboxes and the footer's select-all
 * both change that flag, and notifyDataSetChanged redraws the rows. setEdit shows the checkboxes
 * and footer, or hides them. The footer's confirm button joins the aid values of the selected
 * items and calls cancleCollect. On success it triggers the refresh widget, so the list is
 * reloaded through onRealLoadData.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCollectGoods
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_shop_collect_foot.view.*
import kotlinx.android.synthetic.main.app_shop_item_activity_search.view.*

class GoodsCollectFragment : PackTemplateListFragment<ApiCollectGoods>() {

  // The type is held in the arguments, which a fragment recreated by the system keeps, and is
  // sent as the "type" request parameter.
  companion object {
    fun newInstance(type: Int): GoodsCollectFragment {
      val fragment = GoodsCollectFragment()
      fragment.arguments = Bundle().apply { putInt("KEY_TYPE", type) }
      return fragment
    }
  }

  // Reads the arguments on every access. requireArguments throws IllegalStateException if the
  // fragment has no arguments.
  val type: Int get() = requireArguments().getInt("KEY_TYPE")

  var editStatu: Boolean = false
  var selectAll: Boolean = false
  // Inflated on first use, which is initView. attachToRoot is false because addContainerFooter
  // attaches the view later.
  val footView: View by lazy {
    LayoutInflater.from(mContext).inflate(R.layout.app_shop_collect_foot,recycleViewContainer as ViewGroup?, false)
  }

  fun setEdit(edit: Boolean) {
    editStatu = edit
    // Rebinding every row makes convertItem run again, which shows or hides each checkbox to match
    // the new editStatu.
    mMBaseQuickAdapter.notifyDataSetChanged()
    if (editStatu) {
      footView.visibility = View.VISIBLE
    } else {
      footView.visibility = View.GONE
    }
  }

  override fun itemLayoutId(): Int = R.layout.app_shop_item_activity_search

  override fun convertItem(helper: BaseViewHolder, item: ApiCollectGoods) {
    helper.itemView.apply {
      GlideWrapper.loadImage(asias_riv_image, mContext, item.thumb)
      asias_tv_title.text = item.name
      asias_tv_price.text = "￥${item.shop_price}"
      asias_tv_old_price.visibility = View.GONE
      asias_tv_sales.visibility = View.GONE
      if (editStatu) {
        asias_iv_select.visibility = View.VISIBLE
      } else {
        asias_iv_select.visibility = View.GONE
      }
      // The icon follows isselected even while the checkbox is hidden, so selections are still
      // shown when edit mode is turned back on.
      if (item.isselected) {
        asias_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_seleted))
      } else {
        asias_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted))
      }
      // The listener is set again on every bind, so it always acts on the item now bound to this
      // row.
      asias_iv_select.setOnClickListener {
        if (item.isselected) {
          // Unselecting one item also clears selectAll and the footer icon, so the footer never
          // shows "all" while an item is unselected.
          if (selectAll) {
            selectAll = false
            footView.ascf_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted))
          }
          item.isselected = false
        } else {
          item.isselected = true
        }
        mMBaseQuickAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun onItemClick(it: ApiCollectGoods) {
    // Always opens the detail screen with ShopType.VIP_TYPE, whatever value type holds.
    ShopDetailActivity.goIntent(mContext, it.id, ShopType.VIP_TYPE)
  }

  override fun onInit() {
    super.onInit()
    initView()
  }

  private fun initView() {
    // The footer is added once and starts hidden. Only setEdit(true) makes it visible.
    addContainerFooter(arrayOf(footView), 160)
    footView.visibility = View.GONE
    footView.ascf_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted))
    footView.ascf_iv_select.setOnClickListener {
      if (selectAll) {
        selectAll = false
        footView.ascf_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_unseleted))
      } else {
        selectAll = true
        footView.ascf_iv_select.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.gou_seleted))
      }
      // Only items already loaded into the adapter are changed. Pages loaded later keep whatever
      // isselected value they arrive with.
      val data = mMBaseQuickAdapter.data
      data.forEach {
        if (selectAll) {
          it.isselected = true
        } else {
          it.isselected = false
        }
      }
      mMBaseQuickAdapter.notifyDataSetChanged()
    }
    footView.ascf_tv_sure.setOnClickListener {
      cancleCollect()
    }
  }

  override fun onRealLoadData() {
    val map = currPageMap()
    map["type"] = type
    AppServiceWrapper.shopService.goodsCollect(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCollectGoods>>(mPackBaseActivity, mPackBaseActivity, this) {
              override fun onFinalSuccess(data: List<ApiCollectGoods>) {
                BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter, data, mPageHelper.mCurrPage)
              }
            })
  }

  fun cancleCollect() {
    val map = HashMap<String, Any>()
    var ids = ""
    mMBaseQuickAdapter.data.forEach {
      if (it.isselected) {
        // Builds a comma-separated list: selected aids 3, 7 and 9 give "3,7,9". With nothing
        // selected, aid is sent as an empty string.
        if (ids == "") {
          ids += it.aid
        } else {
          ids += ",${it.aid}"
        }
      }
    }
    map["aid"] = ids
    AppServiceWrapper.shopService.cancleCollect(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
              override fun onFinalSuccess(data: Any) {
                // Reloading the list lets removed goods drop out of it.
                refreshWidget.autoRefresh()
              }
            })
  }
  override fun loadMoreEnable(): Boolean = true
}
