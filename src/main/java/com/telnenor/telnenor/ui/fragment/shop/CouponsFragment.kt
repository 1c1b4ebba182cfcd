/*
 * Shows a paged list of the user's coupons for one coupon type. newInstance puts the type in the
 * arguments, getBundleExtras copies it into mType, and onRealLoadData sends it with each page
 * request. The response is a list of wrappers, and the coupons in its first element go to the
 * adapter, where convertItem binds each one to a row.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCoupons
import com.telnenor.telnenor.model.api.shop.ApiCouponsWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_shop_item_fragment_coupons.view.*

class CouponsFragment : PackTemplateListFragment<ApiCoupons>() {

  companion object {
    fun newInstance(type: Int): CouponsFragment {
      val couponsFragment = CouponsFragment()
      val bundle = Bundle()
      bundle.putInt("KEY_TYPE", type)
      couponsFragment.arguments = bundle
      return couponsFragment
    }
  }

  var mType: Int = 0

  override fun getBundleExtras(arguments: Bundle?) {
    super.getBundleExtras(arguments)
    // With no arguments bundle a ParamsException is thrown. A bundle without "KEY_TYPE" gives 0,
    // which is Bundle.getInt's default.
    mType = arguments?.getInt("KEY_TYPE") ?: throw ParamsException()
  }

  override fun generateItemDecoration(): RecyclerView.ItemDecoration {
    // The decoration gets a transparent color and a 10dp size converted to pixels for the current
    // screen.
    return MotorDividerDecorationWrapper(mPackBaseActivity.getKColor(R.color.transparent), 0, SizeUtils.dp2px(10f))
  }

  override fun itemLayoutId(): Int = R.layout.app_shop_item_fragment_coupons

  override fun convertItem(helper: BaseViewHolder, item: ApiCoupons) {
    helper.itemView.apply {
      asifc_tv_money.text = item.money
      // Shows the minimum order amount the coupon needs, for example min_order_money 100 becomes
      // "满100可用".
      asifc_tv_conditions.text = "满${item.min_order_money}可用"
      asifc_tv_scope.text = item.coupon_name
      // The newline puts the end date on its own line under the label.
      asifc_tv_time.text = "有效期至\n${item.end_time}"
      asifc_tv_get.text = item.getStatuString()
      // Only status 1 leaves the button enabled. Any other status shows the getStatuString text on
      // a disabled button.
      asifc_tv_get.isEnabled = item.status == 1
    }
  }

  override fun loadMoreEnable(): Boolean = true

  override fun onInit() {
    super.onInit()
    initView()
  }

  private fun initView() {
    mMBaseQuickAdapter.addChildClickViewIds(com.cyrarel.benben.R.id.asifc_tv_get)
    mMBaseQuickAdapter.setOnItemChildClickListener { _, view, position ->
      val itemD = getItemData(position)
      when (view.id) {
        R.id.asifc_tv_get -> {
          //领取
        }
      }
    }
  }

  override fun onRealLoadData() {
    // currPageMap carries the paging parameters; the coupon type is added on top.
    val map = currPageMap()
    map["type"] = mType

    AppServiceWrapper.shopService.myCoupons(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCouponsWrapper>>(mPackBaseActivity, mPackBaseActivity, this) {
              override fun onFinalSuccess(data: List<ApiCouponsWrapper>) {
                // The current page number is passed along with the list, so the wrapper knows
                // which page the rows belong to.
                BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter, data[0].list, mPageHelper.mCurrPage)

              }
            })
  }
}
