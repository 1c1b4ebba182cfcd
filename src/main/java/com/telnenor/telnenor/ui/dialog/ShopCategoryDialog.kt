/*
 * Lets the user pick one value in each spec category of a goods detail and a quantity, then either
 * adds the goods to the cart or requests a pre-order and opens the order confirmation page.
 * initData stores the detail once and fills a vertical list of categories, each row holding a
 * horizontal list of values. A tap on a value runs chooseListener, which writes the picked values
 * into the host ShopDetailActivity's mShopDetailPostData and reports the chosen text and stock to
 * the caller's CategoryListener and to the dialog's own labels. updateData draws the price and the
 * buy button from shopType and singleType in that shared post data, so it must run again when they
 * change. The buy button checks quantity, spec list, address and stock from the shared post data
 * before any network call.
 */
package com.telnenor.telnenor.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.api.shop.order.ApiDetailPrePostOrder
import com.telnenor.telnenor.model.api.shop.order.ApiFinalPrePostOrder
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.model.local.shop.LocalPreRealOrderWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.RealConfirmOrderActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * **Description:**  商详规格选择部分模版Dialog
 */
class ShopCategoryDialog(context: Context, val categoryListener: CategoryListener) :
    TemplateDialog(context = context) {
    /**
     * The cast runs on first access, so the dialog only works when mPackBaseActivity is a
     * ShopDetailActivity; any other host throws ClassCastException on the first click or initData.
     */
    val mShopDetailActivity by lazy { mPackBaseActivity as ShopDetailActivity }
    /**
     * Set only by the first initData call. It stays non-null afterwards, and later initData calls
     * are turned into plain refreshes.
     */
    var mApiShopGoodsDetail: ApiShopGoodsDetail? = null

    /**
     * Adapter for the outer, vertical list with one row per ShopCategory. The selection state
     * lives on each SpecValueBean, not in the adapters, so rebinding a row keeps what was picked.
     */
    val mAdapter by lazy {
        // 规格的adapter
        object : BaseQuickAdapterWrapper<ApiShopGoodsDetail.ShopCategory, BaseViewHolder>(
            mContext,
            R.layout.app_shop_head_dialog_category,
            null
        ) {
            /**
             * A new child adapter and click listener are built every time a row is bound, so
             * nothing from an earlier binding is reused.
             */
            override fun convert(holder: BaseViewHolder, item: ApiShopGoodsDetail.ShopCategory) {
                val currentContentView = holder.itemView

                // 渲染个Title
                currentContentView.findViewById<TextView>(R.id.ashdc_tv_title).text = item.name

                // 这里面的数据对应的adapter
                val childAdapter =
                    object : BaseQuickAdapterWrapper<ApiShopGoodsDetail.ShopCategory.SpecValueBean, BaseViewHolder>(
                        mContext,
                        R.layout.app_shop_item_head_dialog_category,
                        null
                    ) {
                        override fun convert(
                            holder: BaseViewHolder,
                            item2: ApiShopGoodsDetail.ShopCategory.SpecValueBean
                        ) {
                            val itemView = holder.itemView
                            itemView.findViewById<RTextView>(R.id.asihdc_rtv_item).text = item2.item
                            itemView.findViewById<RTextView>(R.id.asihdc_rtv_item).isSelected = item2.isSelected
                        }

                    }

                val childAdapterWrapper = childAdapter.apply {
                    // Item点击事件
                    setOnItemClickListener { _, _, position ->
                        // 恢复没点击过的
                        data.forEachIndexed { index2, specValueBean ->
                            if (index2 != position) {
                                // Single choice within one category: every other value in the same
                                // row is cleared before the tapped one is toggled.
                                specValueBean.isSelected = false
                            }
                        }
                        // Toggling means a second tap on a selected value deselects it. That
                        // leaves the category with no pick, and chooseListener then falls back to
                        // the "请选择规格" branch.
                        val specValueBean = data[position]
                        // 控制选中的
                        specValueBean.isSelected = !specValueBean.isSelected

                        // 在此部分进行选择价格 & 规格的逻辑运算调度
                        chooseListener()

                        // 刷新全部
                        this.notifyDataSetChanged()
                    }
                }

                // Values in a category scroll sideways. The outer list set up in onInit is
                // vertical.
                currentContentView.findViewById<RecyclerView>(R.id.ashdc_rv_reycyle).apply {
                    layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter = childAdapterWrapper
                }

                // Handing over item.spec_value directly means the click listener's data is the
                // same bean list that chooseListener scans through mAdapter.data.
                childAdapterWrapper.setNewInstance(item.spec_value)
            }
        }
    }

    /**
     * 为了调用规格选择框对象的方法
     */
    val mCurrCategoryListener: CategoryListener by lazy {
        // Keeps the dialog's own labels in step with whatever is sent to the external
        // categoryListener. In the incomplete case the stock label reads "库存：请选择规格".
        object : CategoryListener {
            override fun onSelect(
                list: List<ApiShopGoodsDetail.ShopCategory.SpecValueBean>?,
                render: String,
                realStock: String
            ) {
                findViewById<TextView>(R.id.asdc_tv_choosed).text = render
                findViewById<TextView>(R.id.asdc_tv_storeNum).text = "库存：$realStock"
            }

        }
    }

    /**
     * Views are wired here, once per dialog; initData must still be called to give the adapter
     * data and draw price, image and stock.
     */
    init {
        onInit()
        onInitListener()
    }

    /**
     * 点击事件触发调度
     */
    fun chooseListener() {
        // Takes the first selected value of each category, in category order. Categories with
        // nothing picked add nothing, so the list can be shorter than the category count.
        val categoryList = ArrayList<ApiShopGoodsDetail.ShopCategory.SpecValueBean>()

        mAdapter.also {
            it.data.forEach {
                val targetSv = it.spec_value.firstOrNull { sv -> sv.isSelected }

                targetSv?.let {
                    categoryList.add(it)
                }

            }

            // Completeness test: the spec is set only when every category has a pick. With two
            // categories and picks "红" and "L", both sizes are 2, render is "红 L" and the text is
            // "已选：红 L". With only "红" picked, 1 != 2 and the prompt branch runs.
            if (categoryList.size == it.data.size) {
                val render = categoryList.map {
                    it.item
                }.joinToString(" ")

                // Empty only when there are no categories at all (0 == 0 passes the check above).
                // That case comes from initData with an empty spec_list and shows plain "已选".
                val showChoosedStr = if (categoryList.isEmpty()) {
                    "已选"
                } else {
                    "已选：$render"
                }

                // 库存
                val realStockStr =
                    mApiShopGoodsDetail?.stockFormat(false) ?: ""

                // The buy button treats null here as "spec not chosen" and a list (even an empty
                // one) as chosen, so this write is what unlocks ordering.
                mShopDetailActivity.mShopDetailPostData.categoryList = categoryList

                // The caller is told first, then the dialog's own labels get the same values.
                categoryListener.onSelect(
                    categoryList,
                    showChoosedStr,
                    realStockStr,
                )

                // 这里进行调用，本Dialog的方法
                mCurrCategoryListener.onSelect(
                    categoryList,
                    showChoosedStr,
                    realStockStr,
                )
            } else {
                // 请选择
                mShopDetailActivity.mShopDetailPostData.categoryList = null
                // Clearing categoryList to null makes the buy button stop with "请先选择规格".
                categoryListener.onSelect(
                    null,
                    "请选择规格",
                    "请选择规格"
                )

                mCurrCategoryListener.onSelect(
                    null,
                    "请选择规格",
                    "请选择规格"
                )
            }


        }
    }

    /**
     * 初始化数据
     */
    fun initData(item: ApiShopGoodsDetail) {
        // A second call ignores the passed item and only re-renders price and button from the
        // detail stored by the first call.
        if (mApiShopGoodsDetail != null) {
            // 走更新
            updateData()
            return
        }
        // Must be stored before chooseListener runs below, because chooseListener reads its stock
        // through mApiShopGoodsDetail.
        mApiShopGoodsDetail = item
        // 设置规格
        item.spec_list.let {
            if (!it.isNullOrEmpty()) mAdapter.setNewInstance(it) else {
                // 本身项目为空默认给空数组
                chooseListener()
                // Goods without specs hide the list. chooseListener above has already passed the 0
                // == 0 check and set an empty list; the next line sets an empty list again, so
                // ordering is allowed with no spec.
                findViewById<RecyclerView>(R.id.asdc_rv_recycle).visibility = View.GONE
                mShopDetailActivity.mShopDetailPostData.categoryList = arrayListOf()
            }
        }

        // 图像
        GlideWrapper.loadImage(
            findViewById<RImageView>(R.id.asdc_riv_cover),
            mContext,
            item.images.firstOrNull() ?: ""
        )

        // 此时，可用库存暂时取得是不一样的
        findViewById<TextView>(R.id.asdc_tv_storeNum).text = item.stockFormat()

        // 数据更新部分
        updateData()
    }

    /**
     * 随着数据更新的方法
     * RealPrice 有可能会更新 必须更新的方法
     */
    fun updateData() {
        // Does nothing until initData has stored a detail.
        mApiShopGoodsDetail?.let { apiShopGoodsDetail ->

            // 同步进行数据，把原先就是已经选择好的带上
            mShopDetailActivity.mShopDetailPostData.also { shopDetailPostData ->

                // 参数成功有效以后 获取实际购买值之类的东西
                SpanUtils.with(findViewById(R.id.asdc_tv_realPrice))
                    .append("￥")
                    .setFontSize(11, true)
                    .append(
                        apiShopGoodsDetail.getRealPrice(
                            shopDetailPostData.shopType,
                            shopDetailPostData.singleType
                        )
                    )
                    .setFontSize(18, true)
                    .setBold()
                    .create()


                // The price above and the button text and color below come from the same shopType
                // and singleType pair. singleType picks the orange button and the other choice
                // uses the theme color. The when has no else branch, so a new ShopType case needs
                // a branch here.
                val show = when (shopDetailPostData.shopType) {
                    ShopType.SECKILL_TYPE -> {
                        if (shopDetailPostData.singleType) {
                            Pair("单独购买", mShopDetailActivity.getKColor(R.color.motor_lbk_btn_orange))

                        } else {
                            Pair("立即秒杀", mShopDetailActivity.getKColor(R.color.motor_lbk_theme))
                        }
                    }
                    ShopType.GROUP_TYPE -> {
                        if (shopDetailPostData.singleType) {
                            Pair("单独购买", mShopDetailActivity.getKColor(R.color.motor_lbk_btn_orange))

                        } else {
                            Pair("发起拼团", mShopDetailActivity.getKColor(R.color.motor_lbk_theme))
                        }

                    }
                    ShopType.VIP_TYPE -> {
                        if (shopDetailPostData.singleType) {
                            Pair(
                                "加入购物车",
                                mShopDetailActivity.getKColor(R.color.motor_lbk_btn_orange)
                            )

                        } else {
                            Pair("立即购买", mShopDetailActivity.getKColor(R.color.motor_lbk_theme))
                        }
                    }
                }

                // 设置文字 + 颜色
                findViewById<RTextView>(R.id.asdc_rtv_buy).also {
                    it.text = show.first
                    // The background is set through the RTextView helper, the same view whose
                    // click handler picks between cart and pre-order.
                    it.helper.setBackgroundColorNormal(show.second)
                }
            }
        }
    }

    /**
     * All quantity and order state is read from and written to the activity's mShopDetailPostData,
     * so the page and the dialog share one buyAmount and one spec list.
     */
    private fun onInitListener() {
        // 关闭按钮
        findViewById<ImageView>(R.id.asdc_iv_close).setOnClickListener {
            dismiss()
        }

        // 减
        findViewById<ImageView>(R.id.asdc_iv_minus).setOnClickListener {
            mShopDetailActivity.mShopDetailPostData.also {
                // Quantity floor is 1. The add button has no upper bound; the stock limit is only
                // checked when buying.
                if (it.buyAmount <= 1) {
                    mPackBaseActivity.showToast("至少保留一个")
                    return@setOnClickListener
                }
                // 数量减少
                it.buyAmount--
            }

            // 渲染`数量`
            renderShopNum()
        }

        // 加
        findViewById<ImageView>(R.id.asdc_iv_add).setOnClickListener {
            mShopDetailActivity.mShopDetailPostData.also {
                // Can go past available stock; the buy handler rejects that with "购买数量大于可用库存".
                it.buyAmount++
            }

            // 渲染`数量`
            renderShopNum()
        }

        // 预下单
        findViewById<RTextView>(R.id.asdc_rtv_buy).setOnClickListener {
            // Each failed check below shows a toast, closes the dialog and returns before any
            // request is sent.
            val shopDetailPostData = mShopDetailActivity.mShopDetailPostData
            shopDetailPostData.also { postData ->
                // The dialog's own detail holds the spec values picked here; a reloaded detail on the
                // page has none picked.
                mApiShopGoodsDetail?.let { apiShopGoodsDetail ->
                    val realBuyNum = postData.buyAmount
                    // Null means no complete spec has been picked; an empty list means the goods
                    // have no specs and is accepted.
                    val categoryList = postData.categoryList
                    val localRealReceiverAddress = postData.apiAddress

                    // 规格
                    if (categoryList == null) {
                        mShopDetailActivity.showToast("请先选择规格")
                        dismiss()
                        return@setOnClickListener
                    }
                    // 地址
                    if (localRealReceiverAddress == null) {
                        mShopDetailActivity.showToast("请先选择收货地址")
                        dismiss()
                        return@setOnClickListener
                    }
                    // 可用值判断
                    val stockFormatMaxNum =
                        NumberUtils.toInt(apiShopGoodsDetail.stockFormat(false))
                    // The stock string is parsed to an Int by NumberUtils. A result of 0 or less
                    // blocks ordering.
                    if (stockFormatMaxNum <= 0) {
                        mShopDetailActivity.showToast("该规格可用库存为0")
                        dismiss()
                        return@setOnClickListener
                    }
                    // 数量比对
                    if (!(realBuyNum >= 1 && realBuyNum <= stockFormatMaxNum)) {
                        // Reached when the quantity is below 1 or above the parsed stock, for
                        // example 5 requested with stock 3.
                        mShopDetailActivity.showToast("购买数量大于可用库存")
                        dismiss()
                        return@setOnClickListener
                    }

                    // 有些麻烦必须放在核心业务之前，需要进行比对数据类型的对应和相同
                    apiShopGoodsDetail.getLocalPostOrderAdapterWrapperList(
                        realBuyNum,
                        apiShopGoodsDetail.getRealPrice(
                            shopDetailPostData.shopType,
                            shopDetailPostData.singleType
                        )
                    )?.let { localAdapterWrapperList ->
                        // 校验通过
                        if (shopDetailPostData.shopType == ShopType.VIP_TYPE && shopDetailPostData.singleType) {
                            // 运营类型，加入购物车
                            val map = hashMapOf<String, Any>()
                            // The cart request uses "num" for the quantity, while the pre-order
                            // below uses "number" and also sends the address.
                            map["goods_id"] = apiShopGoodsDetail.id
                            map["num"] = shopDetailPostData.buyAmount
                            map["store_id"] = apiShopGoodsDetail.store_id
                            // The chosen spec goes with the cart line, as the cart's quantity update sends it.
                            apiShopGoodsDetail.getApiSku()?.let {
                                map["sku_id"] = it.sku_id
                            }

                            // Cart path for the VIP type with singleType. The dialog closes only
                            // when the request succeeds.
                            AppServiceWrapper.getShopService().addShoppingCart(
                                map
                            ).compose(RxWrapper.rxObSchedulerHelper()).subscribe(object :
                                ApiSafeSimpleObserverWrapper<Any>(
                                    mShopDetailActivity,
                                    mShopDetailActivity
                                ) {
                                override fun onFinalSuccess(data: Any) {
                                    mShopDetailActivity.post("已添加到购物车")
                                    dismiss()
                                }

                            })

                            // Returning here keeps the cart path from also sending a pre-order.
                            return@setOnClickListener
                        }

                        // sku_id is sent only when getApiSku returns a SKU; otherwise the map has
                        // no sku_id key.
                        val sku = apiShopGoodsDetail.getApiSku()

                        // 此时再请求一个预下单接口
                        val map = hashMapOf<String, Any>()
                        map["goods_id"] = apiShopGoodsDetail.id
                        map["number"] = realBuyNum
                        map["address_id"] = localRealReceiverAddress.address_id
                        sku?.let {
                            map["sku_id"] = sku.sku_id
                        }
                        // The pre-order path does not close the dialog; on success it opens the
                        // confirmation page.
                        AppServiceWrapper.getPayService()
                            .shopDetailPreOrder(
                                map
                            ).compose(RxWrapper.rxObSchedulerHelper()).subscribe(object :
                                ApiSafeSimpleObserverWrapper<ApiDetailPrePostOrder>(
                                    mShopDetailActivity, mShopDetailActivity
                                ) {
                                // The server pre-order is converted to the final form with the
                                // goods' activity_id and wrapped with the shop type and
                                // singleType, so the confirmation page knows how the order was
                                // started.
                                override fun onFinalSuccess(data: ApiDetailPrePostOrder) {
                                    // 想办法去到，真实订单的确定页面
                                    val finalPrePostOrder =
                                        ApiFinalPrePostOrder.apiDetailPrePostOrder2ApiFinalPrePostOrder(
                                            data, apiShopGoodsDetail.activity_id
                                        )

                                    // 店铺运营类型和单独购买类型
                                    val preRealOrderWrapper = LocalPreRealOrderWrapper(
                                        finalPrePostOrder,
                                        true,
                                        shopDetailPostData.shopType,
                                        shopDetailPostData.singleType
                                    ).apply {
                                        // Freight price and activity id are copied from the goods
                                        // detail, not taken from the pre-order response.
                                        mFreightPrice = apiShopGoodsDetail.freight_price
                                        activity_id = apiShopGoodsDetail.activity_id
                                    }

                                    // 逻辑跳转
                                    RealConfirmOrderActivity.goIntent(mContext, preRealOrderWrapper)
                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Called after each minus or plus click; it shows whatever buyAmount the shared post data now
     * holds.
     */
    fun renderShopNum() {
        findViewById<TextView>(R.id.asdc_tv_amount).text =
            mShopDetailActivity.mShopDetailPostData.buyAmount.toString()
    }

    /**
     * The outer category list uses a vertical LinearLayoutManager. The mAdapter lazy is first
     * created here.
     */
    private fun onInit() {
        findViewById<RecyclerView>(R.id.asdc_rv_recycle).apply {
            layoutManager = LinearLayoutManager(mContext)

            adapter = mAdapter
        }
    }

    /**
     * Layout that holds every asdc_ view id this dialog looks up.
     */
    override fun layoutId(): Int {
        return R.layout.app_shop_dialog_category
    }

    /**
     * Callback for spec changes. list is null, and both strings are the "请选择规格" prompt, until
     * every category has a pick.
     */
    interface CategoryListener {
        fun onSelect(
            list: List<ApiShopGoodsDetail.ShopCategory.SpecValueBean>?,
            render: String,
            realStock: String
        )
    }

}
