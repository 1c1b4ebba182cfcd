/*
 * Shows a paged list of ApiPdd orders filtered by one PddType, with the same flow as the order
 * list. newInstance saves the type's index, getBundleExtras resolves it back, and onRealLoadData
 * sends the type's apiKey as "status" with the page parameters to pddList. Unlike an order, each
 * ApiPdd carries one good, so each row gets exactly one goods view, built from the order list's
 * goods layout. Button clicks go to the item's onStatusClick, and a row tap opens
 * PddDetailActivity by order_sn.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiPdd
import com.telnenor.telnenor.model.api.shop.ApiPddWrapper
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.model.local.PddType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.PddDetailActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPddListFragment : PackTemplateListFragment<ApiPdd>() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * Only the PddType index is put in the Bundle; getBundleExtras maps it back and throws if
         * the index matches no PddType.
         */
        fun newInstance(orderType: PddType): MyPddListFragment {
            val fragment = MyPddListFragment();
            val bundle = Bundle();
            bundle.putInt(KEY_TYPE, orderType.index);
            fragment.arguments = bundle;
            return fragment;
        }
    }

    /**
     * Opts this fragment into the event bus so that onApiUserUpdateEvent receives SynOrderEvent.
     */
    override fun bindEventBus(): Boolean = true

    /**
     * Holds ALL_TYPE only until getBundleExtras replaces it; onRealLoadData sends its apiKey under
     * "status", not "type".
     */
    var mOrderType: PddType = PddType.ALL_TYPE

    override fun getBundleExtras(arguments: Bundle?) {
        super.getBundleExtras(arguments)
        // A missing Bundle fails with ParamsException; an absent KEY_TYPE reads as 0 through
        // getInt.
        arguments ?: throw ParamsException();
        val orderType = PddType.getOrderTypeByIndex(arguments.getInt(KEY_TYPE)) ?: throw ParamsException();
        mOrderType = orderType;
    }

    override fun recycleViewPaddingLTRB(): IntArray =
        intArrayOf(0, 0, 0, 0)

    override fun itemLayoutId(): Int = R.layout.app_shop_item_fragment_my_pdd_list

    override fun loadMoreEnable(): Boolean = true

    /**
     * The container is cleared before the single goods view is added, so a recycled row never
     * shows the previous item's good next to this one.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiPdd) {
        with(helper.itemView) {
            findViewById<TextView>(R.id.asifmpl_tv_id).apply {
                text = "订单编号：${item.order_sn}"
            }
            findViewById<TextView>(R.id.asifmpl_tv_status).apply {
                text = item.statusName()
            }
            with(findViewById<LinearLayout>(R.id.asifmpl_ll_itemContainer)) {
                removeAllViews()
                // The goods layout and its asiifmol ids are shared with the order list, so
                // changing that layout changes both screens.
                layoutInflater.inflate(R.layout.app_shop_item_item_fragment_my_order_list, null)
                    .let {
                        it.findViewById<RImageView>(R.id.asiifmol_riv_cover).apply {
                            GlideWrapper.loadImage(this, mContext, item.goods_thumb)
                        }
                        it.findViewById<TextView>(R.id.asiifmol_tv_name).apply {
                            text = item.goods_name
                        }
                        it.findViewById<TextView>(R.id.asiifmol_tv_category).apply {
                            text = item.sku_name
                        }
                        it.findViewById<TextView>(R.id.asiifmol_tv_originPrice).apply {
                            text = item.shop_price
                        }
                        it.findViewById<TextView>(R.id.asiifmol_tv_amount).apply {
                            // The quantity reads "x" followed by num, e.g. num 3 gives x3.
                            text = "x" + item.num
                        }
                        addView(it)
                    }
                }


            // The item decides how its two buttons are shown; their clicks are handled in
            // initView.
            item.renderBtn(
                findViewById<RTextView>(R.id.asifmpl_riv_btn1),
                findViewById<RTextView>(R.id.asifmpl_riv_btn2)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: SynOrderEvent) {
        // Any SynOrderEvent (cancel, receive, comment) reloads the list, as the order list does.
        refreshWidget.autoRefresh();
    }

    override fun onInit() {
        super.onInit()
        initView()
    }

    private fun initView() {
        mMBaseQuickAdapter.apply {
            // Only these two child ids reach the listener. The first button passes false to
            // onStatusClick and the second passes true.
            addChildClickViewIds(R.id.asifmpl_riv_btn1, R.id.asifmpl_riv_btn2);
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as ApiPdd

                when (view.id) {
                    R.id.asifmpl_riv_btn1 -> {
                        item.onStatusClick(
                            mContext,
                            mPackBaseActivity as IDisposable,
                            mPackBaseActivity as ILoading,
                            false
                        )
                    }
                    R.id.asifmpl_riv_btn2 -> {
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

    /**
     * The "status" filter is written into the pager's own pageMap, and that same map is then
     * passed to pddList together with the page parameters.
     */
    override fun onRealLoadData() {
        mPageHelper.pageMap.apply {
            put("status", mOrderType.apiKey)
        }.let {
            AppServiceWrapper.shopService.pddList(it)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiPddWrapper>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading, this
                ) {

                    // The current page number goes along with data.list so the adapter wrapper can
                    // decide how to place this page's rows.
                    public override fun onFinalSuccess(data: ApiPddWrapper) {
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

    /**
     * There is no status check here: every row tap opens the detail screen by order_sn alone.
     */
    override fun onItemClick(it: ApiPdd) {
        super.onItemClick(it)
        PddDetailActivity.goIntent(mContext,it.order_sn);
    }
}
