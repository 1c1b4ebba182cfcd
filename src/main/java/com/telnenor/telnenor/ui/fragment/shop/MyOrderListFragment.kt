/*
 * Shows a paged list of shop orders filtered by one OrderType, built on the template list
 * fragment. newInstance stores the type's index in the arguments, getBundleExtras turns it back
 * into an OrderType, and onRealLoadData sends that type's apiKey with the page parameters to the
 * order list service. Each row lists every good of its order inside a container and lets the order
 * set up its two action buttons. Taps on those buttons go to the order's onStatusClick, and a tap
 * on the row opens the detail screen. A SynOrderEvent from the event bus triggers a refresh.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiOrder
import com.telnenor.telnenor.model.api.shop.ApiOrderWrapper
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.model.local.OrderType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.OrderDetailActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderListFragment : PackTemplateListFragment<ApiOrder>() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * Only the index travels in the Bundle, so getBundleExtras must map it back to an
         * OrderType; an index that getOrderTypeByIndex cannot resolve makes the fragment throw
         * when it starts.
         */
        fun newInstance(orderType: OrderType): MyOrderListFragment {
            val fragment = MyOrderListFragment();
            val bundle = Bundle();
            bundle.putInt(KEY_TYPE, orderType.index);
            fragment.arguments = bundle;
            return fragment;
        }
    }

    override fun bindEventBus(): Boolean = true

    /**
     * Holds ALL_TYPE only until getBundleExtras replaces it; onRealLoadData reads it to pick the
     * apiKey sent as "type".
     */
    var mOrderType: OrderType = OrderType.ALL_TYPE

    override fun getBundleExtras(arguments: Bundle?) {
        super.getBundleExtras(arguments)
        // A missing Bundle fails with ParamsException; if KEY_TYPE is absent, getInt yields 0, so
        // the lookup then depends on whether some type has index 0.
        arguments ?: throw ParamsException();
        val orderType = OrderType.getOrderTypeByIndex(arguments.getInt(KEY_TYPE)) ?: throw ParamsException();
        mOrderType = orderType;
    }

    override fun recycleViewPaddingLTRB(): IntArray =
        intArrayOf(0, 0, 0, 0)

    override fun itemLayoutId(): Int = R.layout.app_shop_item_fragment_my_order_list

    override fun loadMoreEnable(): Boolean = true

    /**
     * Called for each row. The goods container is cleared first because a recycled row still holds
     * the goods views of the order it showed before, and they would otherwise pile up.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiOrder) {
        with(helper.itemView) {
            findViewById<TextView>(R.id.asifmol_tv_id).apply {
                text = "订单编号：${item.order_sn}"
            }
            findViewById<TextView>(R.id.asifmol_tv_status).apply {
                text = item.statusName()
            }
            with(findViewById<LinearLayout>(R.id.asifmol_ll_itemContainer)) {
                removeAllViews()
                // One child view is inflated per good, so an order with three goods shows three
                // entries and an empty goods list shows none; the quantity reads "x" plus num,
                // e.g. num 2 gives x2.
                item.goods.forEach { good ->
                    layoutInflater.inflate(R.layout.app_shop_item_item_fragment_my_order_list, null)
                        .let {
                            it.findViewById<RImageView>(R.id.asiifmol_riv_cover).apply {
                                GlideWrapper.loadImage(this, mContext, good.goods_thumb)
                            }
                            it.findViewById<TextView>(R.id.asiifmol_tv_name).apply {
                                text = good.goods_name
                            }
                            it.findViewById<TextView>(R.id.asiifmol_tv_category).apply {
                                text = good.sku_name
                            }
                            it.findViewById<TextView>(R.id.asiifmol_tv_originPrice).apply {
                                text = good.shop_price
                            }
                            it.findViewById<TextView>(R.id.asiifmol_tv_amount).apply {
                                text = "x" + good.num
                            }
                            addView(it)
                        }
                }
            }

            // The order itself decides how its two buttons are shown; their clicks are routed in
            // initView.
            item.renderBtn(
                findViewById<RTextView>(R.id.asifmol_riv_btn1),
                findViewById<RTextView>(R.id.asifmol_riv_btn2)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: SynOrderEvent) {
        // Refreshing reruns the load, so status changes made on other screens show up in this
        // list.
        refreshWidget.autoRefresh();
    }

    /**
     * initView uses mMBaseQuickAdapter, so it runs only after super.onInit has done the base
     * setup.
     */
    override fun onInit() {
        super.onInit()
        initView()
    }

    private fun initView() {
        mMBaseQuickAdapter.apply {
            // Only child ids registered here reach the listener. Both buttons call the same
            // onStatusClick and differ only in the last flag: false for the first button, true for
            // the second.
            addChildClickViewIds(R.id.asifmol_riv_btn1, R.id.asifmol_riv_btn2);
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as ApiOrder

                when (view.id) {
                    R.id.asifmol_riv_btn1 -> {
                        item.onStatusClick(
                            mContext,
                            mPackBaseActivity as IDisposable,
                            mPackBaseActivity as ILoading,
                            false
                        )
                    }
                    R.id.asifmol_riv_btn2 -> {
                        item.onStatusClick(
                            mContext,
                            mPackBaseActivity as IDisposable,
                            mPackBaseActivity as ILoading,
                            true
                        )
                    }
                }
            }
        }
    }

    override fun pagerHelperIns(): PagerHelper {
        // The pager sends the page number under "page" and the page size under "size".
        return PagerHelper.newInstants(pageNumKey = "page", pageSizeKey = "size");
    }

    override fun onRealLoadData() {
        // The type filter is added to the current page parameters, so each request carries page,
        // size and type together.
        currPageMap().apply {
            put("type", mOrderType.apiKey)
        }.let {
            AppServiceWrapper.shopService.orderList(it)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderWrapper>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading, this
                ) {

                    // The current page number is passed with data.list so the adapter wrapper can
                    // decide how to place this page's rows.
                    public override fun onFinalSuccess(data: ApiOrderWrapper) {
                        Log.d(TAG, "onFinalSuccess: ");
                        BaseQuickAdapterWrapper.loadMulitPageData(
                            mMBaseQuickAdapter,
                            data.list,
                            mPageHelper.mCurrPage
                        );
                    }

                })
        }
    }

    override fun onItemClick(it: ApiOrder) {
        super.onItemClick(it)
        // Orders without an orderStatusType open nothing; all others open the detail screen,
        // identified by order_sn and order_type.
        it.orderStatusType ?: return;
        OrderDetailActivity.goIntent(mContext,it.order_sn,it.order_type)
    }
}
