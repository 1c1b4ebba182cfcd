package com.telnenor.telnenor.ui.fragment.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.internal.CommonBanner
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.msg.ApiMsg
import com.telnenor.telnenor.model.api.msg.ApiMsgInter
import com.telnenor.telnenor.model.api.shop.ApiSeckillAdapterWrapper
import com.telnenor.telnenor.model.api.shop.ApiSeckillWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopBanner
import com.telnenor.telnenor.model.api.shop.ApiShopTab
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.msg.MsgListActivity
import com.telnenor.telnenor.ui.activity.shop.CategoryActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import com.telnenor.telnenor.ui.adapter.MainShopFragmentAdapter
import com.telnenor.telnenor.viewmodel.BannerViewModel
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainShopFragment : PackTemplateListFragment<ApiSeckillAdapterWrapper>() {

    companion object {
        fun newInstance(): MainShopFragment = MainShopFragment()
    }

    val mBannerVm by lazy {
        getVMByFragment(BannerViewModel::class.java)
    }

    /**
     * Inflated once with no parent and reused as the list header. The banner, tabs and red dot are
     * all found inside it.
     */
    val mHeadWidget by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_main_head_fragment_shop, null)
    }


    override fun bindEventBus(): Boolean = true

    override fun itemLayoutId(): Int = 0

    override fun convertItem(helper: BaseViewHolder, item: ApiSeckillAdapterWrapper) {

    }

    override fun recycleViewPaddingLTRB(): IntArray = kotlin.intArrayOf(0,0,0,0)

    override fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<ApiSeckillAdapterWrapper, BaseViewHolder> {
        return MainShopFragmentAdapter(mContext)
    }

    /**
     * Any ApiMsgInter event reloads the message count on the main thread. This needs bindEventBus
     * to return true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(event: ApiMsgInter) {
        loadRedDot()
    }


    override fun onInit() {
        super.onInit()

        initAdapter()
    }

    override fun onLoadRefresh() {
        super.onLoadRefresh()

        loadBanner()
        loadList()
    }

    private fun loadList() {
        val realCurrTimeInt = TimeUtilsWrapper.getRealCurrTimeInt()
        val params1 = HashMap<String, Any>()
        params1["start_time"] = realCurrTimeInt
        params1["end_time"] = realCurrTimeInt + 2
        params1["type"] = 1
        params1["page"] = 1
        // The home page shows at most 5 seckill rows and 8 group rows. Both windows run from now
        // to now + 2.
        params1["size"] = 5
        val seck = AppServiceWrapper.shopService.seckillList(params1)

        val params2 = HashMap<String, Any>()
        params2["start_time"] = realCurrTimeInt
        params2["end_time"] = realCurrTimeInt + 2
        params2["type"] = 2
        params2["page"] = 1
        params2["size"] = 8
        val group = AppServiceWrapper.shopService.seckillList(params2)

        var time = 0

        // A new list on every refresh, so loadSinglePageData replaces the rows rather than
        // appending to them.
        val newD = java.util.ArrayList<ApiSeckillAdapterWrapper>()

        Observable.concat(seck, group)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiSeckillWrapper>(
                mPackBaseActivity,
                mPackBaseActivity
            ) {
                // concat subscribes to the group request only after the seckill one completes, so
                // the first response is always the seckill list (type 1) and the second is the
                // group list (type 2).
                override fun onFinalSuccess(data: ApiSeckillWrapper) {
                    // time is local to this call, so every refresh starts again at the seckill
                    // branch.
                    if (time == 0) {
                        // A header row (item = false) is added only when the list has entries, so
                        // an empty section shows no title row.
                        if (data.list.size > 0) {
                            newD.add(ApiSeckillAdapterWrapper().also {
                                it.item = false
                                it.isSeckill = true
                            })
                        }
                        newD.addAll(data.list.map {
                            ApiSeckillAdapterWrapper().also { wrapper ->
                                wrapper.item = true
                                wrapper.isSeckill = true
                                wrapper.apiSeckill = it
                            }
                        }.toList())

                        time++
                    } else {
                        if (data.list.size > 0) {
                            newD.add(ApiSeckillAdapterWrapper().also {
                                it.item = false
                                it.isSeckill = false
                            })
                        }
                        newD.addAll(data.list.map {
                            ApiSeckillAdapterWrapper().also { wrapper ->
                                wrapper.item = true
                                wrapper.isSeckill = false
                                wrapper.apiSeckill = it
                            }
                        }.toList())


                        // The adapter gets rows only here, after both responses have arrived. If
                        // either request fails, onFinalFail does nothing and the previous rows
                        // stay.
                        mMBaseQuickAdapter.loadSinglePageData(newD)
                    }

                }

                override fun onFinalFail(apiBase: ApiBase<ApiSeckillWrapper>?, e: Throwable?) {

                }
            })
    }

    fun loadBanner() {
        val shopService = AppServiceWrapper.shopService
        val banner = shopService.shopBanner()
        val tab = shopService.shopTab()

        banner.compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiShopBanner>>(mPackBaseActivity) {
                override fun onFinalSuccess(data: List<ApiShopBanner>) {
                    mBannerVm.updateData(
                        data.map {
                            CommonBanner(
                                it.thumb,
                                it.href,
                                it.type_name
                            )
                        },
                        mHeadWidget.findViewById(R.id.amhfs_b_banner)
                    )
                }

                override fun onFinalFail(apiBase: ApiBase<List<ApiShopBanner>>?, e: Throwable?) {

                }
            })

        tab.compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiShopTab>>(mPackBaseActivity) {
                override fun onFinalSuccess(data: List<ApiShopTab>) {
                    renderTab(data)
                }

                override fun onFinalFail(apiBase: ApiBase<List<ApiShopTab>>?, e: Throwable?) {

                }
            })

        // The red dot is refreshed together with the banner and tabs on every pull to refresh.
        loadRedDot()
    }

    private fun renderTab(data: List<ApiShopTab>?) {
        mHeadWidget.findViewById<ImageView>(R.id.amhfs_iv_msg).setOnClickListener {
            MsgListActivity.goIntent(mContext)
        }
        mHeadWidget.findViewById<LinearLayout>(R.id.amhfs_ll_tabContainer).apply {
            // Tabs are rebuilt on every refresh. Without this, each refresh would add another set.
            removeAllViews()

            data?.forEach { tab ->

                val tabItem = LayoutInflater.from(mContext).inflate(
                    R.layout.app_shop_item_fragment_shop_tab,
                    null
                )
                // The tab is inflated with a null root, so it has layout params only after addView
                // gives it LinearLayout defaults. The weight must be set after this line, and the
                // cast is valid only because the parent is a LinearLayout.
                addView(tabItem)
                tabItem.layoutParams.let {
                    val layoutParams = it as LinearLayout.LayoutParams
                    layoutParams.weight = 1f
                }

                tabItem.findViewById<ImageView>(R.id.asifst_iv_icon).let {
                    GlideWrapper.loadImage(
                        it,
                        mContext,
                        tab.thumb
                    )
                }

                tabItem.findViewById<TextView>(R.id.asifst_tv_Name).let {
                    it.text = tab.name
                }

                tabItem.setOnClickListener {

                    ShopSearchActivity.goIntent(
                        mContext,
                        kotlin.run {
                            // Uses the text after the first '='. For example, "x?id=12" gives 12.
                            // With no '=', indexOf returns -1 and ++ makes it 0, so the whole href
                            // is parsed. parseInt throws if that text is not an integer.
                            var i = tab.href.indexOf("=")
                            (++i)
                            val substring = tab.href.substring(i)
                            Integer.parseInt(substring)
                        },
                        false
                    )
                }
            }

            // The "more" tab is always appended last, even when data is null or empty.
            val tabItem = LayoutInflater.from(mContext).inflate(
                R.layout.app_shop_item_fragment_shop_tab,
                null
            )
            addView(tabItem)
            tabItem.layoutParams.let {
                val layoutParams = it as LinearLayout.LayoutParams
                layoutParams.weight = 1f
            }

            tabItem.findViewById<ImageView>(R.id.asifst_iv_icon).let {
                GlideWrapper.loadImage(
                    it,
                    mContext,
                    mPackBaseActivity.getKDrawable(R.drawable.app_shop_more)
                )
            }

            tabItem.findViewById<TextView>(R.id.asifst_tv_Name).let {
                it.text = "更多分类"
            }

            tabItem.setOnClickListener {
                CategoryActivity.goIntent(mContext)
            }
        }
    }

    override fun onRealLoadData() {
        super.onRealLoadData()

        // The refresh indicator is closed at once. The requests above finish on their own
        // afterwards.
        refreshWidget.finishRefresh()
    }

    private fun initAdapter() {

        recycleView.setBackgroundColor(mPackBaseActivity.getKColor(R.color.motor_lbk_item))

        // The header must be attached before the banner is configured and before any load writes
        // into mHeadWidget.
        mMBaseQuickAdapter.addHeaderView(mHeadWidget)


        //搜索
        mHeadWidget.findViewById<RLinearLayout>(R.id.amhfs_rll_searchContainer)
            .setOnClickListener {
                ShopSearchActivity.goIntent(mContext)
            }

        mBannerVm.configBanner(mContext, mHeadWidget.findViewById(R.id.amhfs_b_banner))


        // After a 3 s delay, the first data row, at position headerLayoutCount, is rebound every
        // second.
        RxWrapper.intervalWrapper(
            mPackBaseActivity,
            1 * 1000L,
            Consumer {

                // With no rows, that position would be past the end of the list.
                if (mMBaseQuickAdapter.data.size <= 0) return@Consumer

                ViewUtils.notifyItemChangedIndex(
                    recycleView,
                    (0 + mMBaseQuickAdapter.headerLayoutCount)
                )

            },
            3 * 1000L
        )
    }

    override fun onItemClick(it: ApiSeckillAdapterWrapper) {
        super.onItemClick(it)

        // Section title rows have no apiSeckill, so clicks on them are ignored.
        if (!it.item) return
        ShopDetailActivity.goIntent(
            mContext,
            it.apiSeckill.id,
            if (it.isSeckill) ShopType.SECKILL_TYPE else ShopType.GROUP_TYPE
        )
    }

    fun loadRedDot() {
        AppServiceWrapper.userService.getMsgs()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<MutableList<ApiMsg>>(mPackBaseActivity) {
                override fun onFinalSuccess(data: MutableList<ApiMsg>) {

                    var num = 0
                    // Only positive counts are summed. For example, counts 60, 50 and -3 give 110,
                    // which is shown as "99+".
                    data.filter { it.num > 0 }
                        .forEach {
                            num += it.num
                        }

                    val showString =
                        if (num > 99) "99+" else "" + num

                    if (num <= 0)
                        mHeadWidget.findViewById<RTextView>(R.id.amhfs_rv_dot).visibility = View.GONE
                    else {
                        mHeadWidget.findViewById<RTextView>(R.id.amhfs_rv_dot).apply {
                            visibility = View.VISIBLE
                            text = showString
                        }
                    }
                }
            })
    }
}
