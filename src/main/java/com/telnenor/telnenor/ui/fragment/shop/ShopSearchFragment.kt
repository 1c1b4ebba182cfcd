/*
 * Shows one category's paged shop goods list, with a header row that switches the search type and
 * the sort order. The keyword and sort state live in the ShopGoodViewModel. First init, reload, a
 * sort tap and search(keyWord) all end in search(). search() asks the view model for the current
 * page of mCid and passes the rows and page number to mShopSearchAdapter. Tapping an item opens
 * the goods detail page.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopGoods
import com.telnenor.telnenor.model.api.shop.ApiShopWrapper
import com.telnenor.telnenor.model.local.SearchSortType
import com.telnenor.telnenor.model.local.ShopType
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

/**
 * Description:
 *  搜索 列表页面
 */
class ShopSearchFragment : PackTemplateListFragment<ApiShopGoods>() {
    /**
     * Category id sent with every load; stays 0 until getBundleExtras reads it.
     */
    var mCid = 0

    companion object {
        /**
         * Stores cid under "KEY_ID", the key getBundleExtras reads back.
         */
        fun newInstance(cid: Int): ShopSearchFragment {
            val fragment = ShopSearchFragment()

            val bundle = Bundle()
            bundle.putInt("KEY_ID", cid)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getBundleExtras(arguments: Bundle?) {
        super.getBundleExtras(arguments)

        // No arguments throws ParamsException; arguments without KEY_ID still give 0 from getInt.
        if (arguments == null) {
            throw ParamsException()
        }

        mCid = arguments.getInt("KEY_ID")

    }

    /**
     * Header holding the type toggle and the three sort buttons; inflated without a parent and put
     * first in the list container by initAdapter.
     */
    val mHeadWidget: View by lazy {
        layoutInflater.inflate(R.layout.app_shop_head_fragment_search, null)
    }
    val mShopSearchAdapter by lazy {
        ShopSearchAdapter(mContext)
    }
    val mVm by lazy {
        getVMByActivity(ShopGoodViewModel::class.java)
    }

    /**
     * Order matters: index 0 is composite, 1 sales, 2 price, matching the when branches in the
     * sort click handler.
     */
    val mSortList: List<RTextView> by lazy {
        val listOf = listOf<RTextView>(
            mHeadWidget.findViewById(R.id.ashas_tv_composite),
            mHeadWidget.findViewById(R.id.ashas_tv_sales),
            mHeadWidget.findViewById(R.id.ashas_tv_price)
        )
        listOf
    }

    override fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<ApiShopGoods, BaseViewHolder> {
        return mShopSearchAdapter
    }

    override fun onInit() {
        super.onInit()

        // The first request is issued here, before the header is attached and the search type set;
        // it completes asynchronously.
        initView()

        initAdapter()

        // 默认搜索商品
        mShopSearchAdapter.updateSearchType(false)
    }

    private fun initAdapter() {
        mShopSearchAdapter.onAttachedToRecyclerView(recycleView)
        recycleViewContainer.addView(mHeadWidget, 0)

        mHeadWidget.run {
            findViewById<RView>(R.id.ashas_tv_type).setOnClickListener {
                // The toggle's selected state is the search type: each tap flips it and passes the
                // new value on, false being the goods search set in onInit.
                val selected = findViewById<RView>(R.id.ashas_tv_type).isSelected
                findViewById<RView>(R.id.ashas_tv_type).isSelected = !selected

                mShopSearchAdapter.updateSearchType(mHeadWidget.findViewById<RView>(R.id.ashas_tv_type).isSelected)
            }
        }


        // 排序相关内容
        ViewUtils.onRViewClick(mSortList, object : ViewUtils.ItemClick {
            override fun onItemClick(view: RTextView, index: Int) {

                // Only sales and price (indexes 1 and 2) show arrows; both go back to the neutral
                // up-down arrow before the tapped one is redrawn.
                var findLastData = mSortList.filterIndexed { index, _ -> index > 0 }
                findLastData.forEach {
                    ViewUtils.compoundDrawables2(
                        it,
                        mPackBaseActivity.getKDrawable(R.drawable.app_arrow_up_down_24)
                    )
                }

                // Any index above 1 falls to price.
                when (index) {
                    0 -> {
                        mVm.checkUpdateSortType(SearchSortType.TYPE_COMPOSITER)
                        search()
                    }
                    1 -> {
                        mVm.checkUpdateSortType(SearchSortType.TYPE_SALES)
                        search()
                    }

                    else -> {
                        mVm.checkUpdateSortType(SearchSortType.TYPE_PRICE)
                        search()
                    }
                }


                // mOrderAsc is read after checkUpdateSortType, so the arrow shows the direction
                // after this tap. For example, tapping price with mOrderAsc true gives index 2 the
                // up arrow and index 1 up-down. Composite gets no arrow.
                if (index != 0) {
                    val bAsc = mVm.mOrderAsc
                    ViewUtils.compoundDrawables2(
                        mSortList[index],
                        mPackBaseActivity.getKDrawable(
                            if (bAsc) R.drawable.app_arrow_up_24
                            else R.drawable.app_arrow_down_24
                        )
                    )
                }

            }

        }, 0)


    }

    private fun initView() {
        search()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        search()
    }

    /**
     * The keyword stays in the view model, so later sort taps and reloads reuse it.
     */
    fun search(keyWord: String) {
        mVm.mKeyWord = keyWord
        search()
    }

    fun search() {
        mVm.loadGoodsList(
            mPageHelper.pageSize(),
            mPageHelper.currPage(),
            mCid
        )
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiShopWrapper>(
                mPackBaseActivity,
                mPackBaseActivity,
                this@ShopSearchFragment
            ) {
                override fun onFinalSuccess(data: ApiShopWrapper) {
                    // Only success is handled here; the rows go to the adapter with the page
                    // number that was requested.
                    mShopSearchAdapter.loadMulitPageData(data.data, mPageHelper.currPage())
                }
            })
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiShopGoods) {
    }

    override fun itemLayoutId(): Int {
        return 0
    }

    /**
     * Always opens the detail as ShopType.VIP_TYPE.
     */
    override fun onItemClick(it: ApiShopGoods) {
        ShopDetailActivity.goIntent(
            mContext,
            it.id,
            ShopType.VIP_TYPE
        )
    }

}
