/*
 * Lists one store's goods page by page, sorted by criteria chosen in a header placed above the
 * list. The store id must arrive as a fragment argument before anything loads. A header click on a
 * sort tab passes the sort type to the view model, sets `condition`, redraws the arrows and calls
 * `search`. The base class's load path also calls `search`. `search` builds the page request from
 * `condition` and the view model's `mOrderAsc`, then feeds the results to `ShopSearchAdapter` for
 * the current page.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopGoods
import com.telnenor.telnenor.model.local.SearchSortType
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.adapter.ShopSearchAdapter
import com.telnenor.telnenor.viewmodel.ShopGoodViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.RView

class ShopGoodsFragment : PackTemplateListFragment<ApiShopGoods>() {

    companion object {
        fun newInstance(storeId: String): ShopGoodsFragment {
            val fragment = ShopGoodsFragment()
            val bundle = Bundle()
            bundle.putString("KEY_VALUES1", storeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var storeId = ""


    override fun getBundleExtras(arguments: Bundle?) {
        super.getBundleExtras(arguments)
        // A missing store id throws `ParamsException` here, so the fragment cannot be built
        // without `newInstance`.
        storeId = arguments?.getString("KEY_VALUES1") ?: throw ParamsException()
    }

    override fun itemLayoutId() = 0

    val mHeadWidget by lazy { layoutInflater.inflate(R.layout.app_shop_head_fragment_search, null) }

    val mShopSearchAdapter by lazy { ShopSearchAdapter(mContext) }

    val mVm by lazy { getVMByActivity(ShopGoodViewModel::class.java) }

    /**
     * Rows are bound by `ShopSearchAdapter`, which is handed to the base list. The base item
     * layout id and `convertItem` are therefore not used to draw rows.
     */
    override fun generateBaseQuickAdapterWrapper() = mShopSearchAdapter

    /**
     * The order here is fixed: indexes 0, 1 and 2 map to composite, sales and price in the click
     * handler, and to `condition` 1, 2 and 3.
     */
    val mSortList by lazy {
        mHeadWidget.run {
            val composite = findViewById<RTextView>(R.id.ashas_tv_composite)
            val sales = findViewById<RTextView>(R.id.ashas_tv_sales)
            val price = findViewById<RTextView>(R.id.ashas_tv_price)
            listOf(composite, sales, price)
        }
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiShopGoods) {

    }

    override fun loadMoreEnable() = true

    override fun onInit() {
        super.onInit()
        initView()
        initAdapter()
        // This starts the adapter in the unselected type state, matching the toggle's initial
        // `isSelected` of false.
        mShopSearchAdapter.updateSearchType(false)
    }

    private fun initView() {
    }

    private fun initAdapter() {
        mShopSearchAdapter.onAttachedToRecyclerView(recycleView)
        // Inserting at index 0 keeps the header above the list inside the container.
        recycleViewContainer.addView(mHeadWidget, 0)
        mHeadWidget.run {
            findViewById<RView>(R.id.ashas_tv_type).setOnClickListener {
                val selected = findViewById<RView>(R.id.ashas_tv_type).isSelected
                findViewById<RView>(R.id.ashas_tv_type).isSelected = !selected
                // The adapter's display type follows the toggle's new selected state on every
                // click.
                mShopSearchAdapter.updateSearchType(mHeadWidget.findViewById<RView>(R.id.ashas_tv_type).isSelected)
            }
            ViewUtils.onRViewClick(mSortList, object : ViewUtils.ItemClick {
                override fun onItemClick(view: RTextView, index: Int) {
                    // reset the sort arrows of every entry except "composite"
                    mSortList.filterIndexed { i, _ -> i > 0 }.forEach {
                        ViewUtils.compoundDrawables2(it as TextView, mPackBaseActivity.getKDrawable(R.drawable.app_arrow_up_down_24))
                    }
                    when (index) {
                        0 -> {
                            mVm.checkUpdateSortType(SearchSortType.TYPE_COMPOSITER)
//                            2销量3价格
                            condition = 1
                            search()
                        }
                        1 -> {
                            mVm.checkUpdateSortType(SearchSortType.TYPE_SALES)
//                            2销量3价格
                            condition = 2
                            search()
                        }
                        else -> {
                            mVm.checkUpdateSortType(SearchSortType.TYPE_PRICE)
//                            2销量3价格
                            condition = 3
                            search()
                        }
                    }
                    // Only sales and price show a direction arrow, read from `mOrderAsc` after
                    // `checkUpdateSortType` has run. Composite keeps its drawable as is.
                    if (index != 0) {
                        val mOrderAsc = mVm.mOrderAsc
                        ViewUtils.compoundDrawables2(mSortList[index] as TextView, mPackBaseActivity.getKDrawable(if (mOrderAsc) R.drawable.app_arrow_up_24 else R.drawable.app_arrow_down_24))
                    }
                }
            }, 0)
        }
    }

    override fun onRealLoadData() {
        search()
    }

    /**
     * The default of 1 means the first load uses the composite order.
     */
    var condition: Int = 1

    fun search() {
        val map = currPageMap().apply {
            put("store_id", storeId)
            put("condition", condition)
            put("pagesize", 10)
            // Composite always sends "asc". For example, condition 2 with `mOrderAsc` false sends
            // "desc", while condition 1 sends "asc" whatever `mOrderAsc` is.
            put("sort", if (condition == 1 || mVm.mOrderAsc) "asc" else "desc")
        }
        AppServiceWrapper.shopService.shopGoodsList(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiShopGoods>>(
                        mPackBaseActivity,
                        mPackBaseActivity,
                        this
                ) {
                    override fun onFinalSuccess(data: List<ApiShopGoods>) {
                        // Results are passed with the page helper's current page, so the adapter
                        // can tell the first page from later appended pages.
                        mShopSearchAdapter.loadMulitPageData(
                                data,
                                mPageHelper.currPage()
                        )
                    }
                })
    }

    override fun onItemClick(it: ApiShopGoods) {
        ShopDetailActivity.goIntent(mContext, it.id, ShopType.VIP_TYPE)
    }
}
