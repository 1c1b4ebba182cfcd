/*
 * A shopping cart screen that loads cart entries grouped by store, shows them as one flat list,
 * and lets the user change quantities, select goods and either check out or delete them. Each
 * resume runs onRealLoadData, which turns every store into a header row, its goods rows and an
 * empty row, then hands that list to the adapter. Selection lives in the mSelect flags of the
 * store and good objects inside the adapter data, and every selection or quantity change ends by
 * notifying the adapter and calling renderSumAllPrice. The footer's button reads mIsDeleteing, set
 * by the bar's edit button, to choose between requesting a pre-order and deleting the selected
 * goods.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiShopCartGood
import com.telnenor.telnenor.model.api.shop.ApiShopCartWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopCartWrapperWrapper
import com.telnenor.telnenor.model.api.shop.order.ApiCartPrePostOrder
import com.telnenor.telnenor.model.api.shop.order.ApiFinalPrePostOrder
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.model.local.shop.LocalPreRealOrderWrapper
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.adapter.ShopCartActivityAdapter
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.utils.XFormatUtil
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

//购物车
class ShopCartActivity : TemplateListActivity<ApiShopCartWrapperWrapper>() {
    override fun recycleContainerBgColor(): Int {
        return getKColor(R.color.motor_lbk_bg)
    }

    override fun generateBaseQuickAdapterWrapper(): BaseQuickAdapterWrapper<ApiShopCartWrapperWrapper, BaseViewHolder> {
        return ShopCartActivityAdapter(mContext)
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiShopCartWrapperWrapper) {
    }

    override fun itemLayoutId(): Int {
        return 0
    }

    override fun barTitle(): String {
        return "购物车"
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
    }

    private fun initAdapter() {
        // Child clicks fire only for the ids registered here: the two checkboxes, whose ids come
        // from another module's R class, plus the minus and add buttons.
        mMBaseQuickAdapter.addChildClickViewIds(
            com.cyrarel.benben.R.id.ashiasc_cb_select,
            com.cyrarel.benben.R.id.asiasc_cb_select,
            R.id.asiasc_iv_minus,
            R.id.asiasc_iv_add
        )
        // position indexes the flattened list, so it may point at a store header, a goods row or
        // an empty row; each branch takes the part it needs and does nothing when that part is
        // null.
        mMBaseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mMBaseQuickAdapter.data[position]
            when (view.id) {
                R.id.asiasc_iv_add -> {
                    item.apiShopCartGood?.let {
                        // The count is raised on the shared object before the request, so
                        // updateNum sends the new value; the row is redrawn only after the server
                        // accepts it.
                        it.num++
                        updateNum(it, position)
                    } ?: return@setOnItemChildClickListener
                }
                R.id.asiasc_iv_minus -> {
                    item.apiShopCartGood?.let {
                        // One is the lowest count allowed: tapping minus at 1 shows a toast and
                        // leaves the count at 1.
                        if (it.num <= 1) {
                            SmartToastWrapper.show("至少保留一个")
                            return@setOnItemChildClickListener
                        }
                        it.num--
                        updateNum(it, position)
                    } ?: return@setOnItemChildClickListener
                }
                com.cyrarel.benben.R.id.ashiasc_cb_select -> {
                    item.apiShopStore?.let {
                        // Toggling a store flips its own flag, then copies that value to every
                        // good whose store_id matches, compared as strings.
                        it.mSelect = !it.mSelect
                        selectAllByStore(it.store_id.toString(), it.mSelect)
                        renderSumAllPrice()
                    }
                }
                com.cyrarel.benben.R.id.asiasc_cb_select -> {
                    item.apiShopCartGood?.let {
                        it.mSelect = !it.mSelect
                        // Only this goods row is redrawn; the store header's checkbox is not
                        // changed to match.
                        mMBaseQuickAdapter.notifyItemChanged(position)
                        renderSumAllPrice()
                    } ?: return@setOnItemChildClickListener
                }
            }
        }
    }

    /**
     * Sends cart_id, num and sku_id for one cart line; on success it redraws that row and
     * recomputes the total from the count already set by the caller.
     */
    fun updateNum(apiShopCartGood: ApiShopCartGood, position: Int) {
        val param = HashMap<String, Any>()
        param["cart_id"] = apiShopCartGood.id
        param["num"] = apiShopCartGood.num
        param["sku_id"] = apiShopCartGood.sku_id
        AppServiceWrapper.shopService
            .updateShopCartNum(param)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<Any>(
                    this@ShopCartActivity,
                    this@ShopCartActivity,
                    this@ShopCartActivity
                ) {
                override fun onFinalSuccess(data: Any) {
                    mMBaseQuickAdapter.notifyItemChanged(position)
                    renderSumAllPrice()
                }
            })
    }

    /**
     * False means checkout mode and true means delete mode; the footer button's click handler
     * reads it to choose its action.
     */
    var mIsDeleteing = false
    private fun initView() {
        val barRightText = barRightText
        barRightText.visibility = View.VISIBLE
        barRightText.text = "编辑"
        // Each tap flips the mode and relabels both the bar text and the footer button, so the two
        // always show the same mode.
        barRightText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val mFooterWidget1 = mFooterWidget
                val countTextView =
                    mFooterWidget1!!.findViewById<TextView>(R.id.asbasc_tv_settlement)
                val asbascTvAll = mFooterWidget!!.findViewById<TextView>(R.id.asbasc_tv_all)
                mIsDeleteing = !mIsDeleteing
                if (!mIsDeleteing) {
                    barRightText.text = "编辑"
                    countTextView.text = "结算"
                    countTextView.setBackgroundColor(getKColor(R.color.motor_lbk_theme))
                } else {
                    barRightText.text = "完成"
                    countTextView.text = "删除"
                    countTextView.setBackgroundColor(getKColor(R.color.motor_lbk_red))
                }
            }

        })
        // The first access to mFooterWidget inflates it and wires its listeners before it is added
        // below the list.
        refreshWidgetContainer.addView(mFooterWidget)
        recycleView.setPadding(
            recycleView.paddingLeft,
            SizeUtils.dp2px(10f),
            recycleView.paddingRight,
            recycleView.paddingBottom
        )
    }

    /**
     * Reloading on every resume means the cart shown after coming back from the order screen
     * reflects server changes.
     */
    protected override fun onResume() {
        super.onResume()
        onRealLoadData()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        AppServiceWrapper.shopService
            .shopCartList().compose(
                RxWrapper
                    .rxObSchedulerHelper()
            )
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiShopCartWrapper>>(
                    this@ShopCartActivity,
                    this@ShopCartActivity,
                    this@ShopCartActivity
                ) {
                // Example: stores A with two goods and B with one give seven rows: A, good, good,
                // empty, B, good, empty. A store with a null goodslist gives just its header and
                // an empty row.
                override fun onFinalSuccess(data: List<ApiShopCartWrapper>) {
                    val tArrayList = ArrayList<ApiShopCartWrapperWrapper>()
                    for (item in data) {
                        tArrayList.add(ApiShopCartWrapperWrapper(item.store_info))
                        item.goodslist?.forEach {
                            tArrayList.add(ApiShopCartWrapperWrapper(it))
                        }
                        tArrayList.add(ApiShopCartWrapperWrapper())
                    }
                    mMBaseQuickAdapter.loadSinglePageData(tArrayList)
                    renderSumAllPrice()
                    val mFooterWidget1 = mFooterWidget
                    val asbascCB = mFooterWidget1!!.findViewById<CheckBox>(R.id.asbasc_cb_all)
                    // Each store adds at least two rows, so the list is empty only when the server
                    // returns no stores, and then the select-all box is hidden.
                    asbascCB.visibility = if (tArrayList.isEmpty()) View.GONE else View.VISIBLE

                }
            })
    }


    /**
     * Only rows with isItem equal to 1 are looked at; the whole list is redrawn afterwards because
     * the matching goods can be anywhere in it.
     */
    fun selectAllByStore(storeId: String, select: Boolean) {
        for (item in mMBaseQuickAdapter.data) {
            if (item.isItem == 1) {
                val good = item.apiShopCartGood
                if (good.store_id == storeId)
                    good.mSelect = select
            }
        }
        mMBaseQuickAdapter.notifyDataSetChanged()
    }

    /**
     * Inflated on first access; that first access may come from initView or renderSumAllPrice,
     * whichever runs first.
     */
    val mFooterWidget by lazy {
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.app_shop_bottom_activity_shop_cart, null)
        inflate.findViewById<CheckBox>(R.id.asbasc_cb_all)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    val asbascCB = inflate.findViewById<CheckBox>(R.id.asbasc_cb_all)
                    // The label shows the action the next tap will take: "取消" while checked, "全选"
                    // otherwise. selectAll then sets every flag and the total is redrawn.
                    asbascCB.text = if (isChecked) "取消" else "全选"
                    val asbascTvAll = inflate.findViewById<TextView>(R.id.asbasc_tv_all)
                    asbascTvAll.visibility = View.VISIBLE
                    selectAll(isChecked)
                    renderSumAllPrice()
                }
            })
        inflate.findViewById<TextView>(R.id.asbasc_tv_settlement).setOnClickListener(object :
            View.OnClickListener {

            override fun onClick(v: View?) {
                // Only real goods rows with their flag set count. For example, selected cart ids
                // 12 and 15 give "12,15", and an empty string means nothing is selected.
                val selectsData =
                    mMBaseQuickAdapter.data.filter { it.isRealItem() && it.apiShopCartGood.mSelect }
                val ids = selectsData.map { it.apiShopCartGood.id }.joinToString(",")
                if (ids.isEmpty()) {
                    showToast("请选择商品")
                    return
                }
                if (!mIsDeleteing) {  //结算
                    val param = java.util.HashMap<String, Any>()
                    param["cart_ids"] = ids
                    param["use_not_coupon"] = "0"
                    AppServiceWrapper.payService
                        .shoppingCartPreOrder(param)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object :
                            ApiSafeSimpleObserverWrapper<ApiCartPrePostOrder>(
                                this@ShopCartActivity,
                                this@ShopCartActivity
                            ) {
                            override fun onFinalSuccess(data: ApiCartPrePostOrder) {
                                // The cart pre-order is converted with null as the second argument
                                // and wrapped with ShopType.VIP_TYPE before it is passed to the
                                // confirm screen.
                                val apiFinalPrePostOrder =
                                    ApiFinalPrePostOrder.apiCartPrePostOrder2ApiFinalPrePostOrder(
                                        data,
                                        null
                                    )
                                val any = LocalPreRealOrderWrapper(
                                    apiFinalPrePostOrder,
                                    false,
                                    ShopType.VIP_TYPE,
                                    false
                                )
                                // A message from the server is shown as a toast, and the screen
                                // still moves on to order confirmation.
                                if (!data.msg.isNullOrEmpty()) {
                                    showToast(data.msg)
                                }
                                RealConfirmOrderActivity.goIntent(mContext, any)
                            }

                        })


                } else {  //删除
                    // Deleting needs confirmation in a dialog; after the server removes the ids it
                    // shows a success message and starts the refresh widget's auto refresh.
                    CenterTemplateDialog.showCommonCenterTemplateDialog(
                        mContext,
                        "确认删除这些商品？",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                AppServiceWrapper
                                    .shopService
                                    .delShopCartGoods(ids)
                                    .compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(object :
                                        ApiSafeSimpleObserverWrapper<Any>(
                                            this@ShopCartActivity,
                                            this@ShopCartActivity
                                        ) {
                                        override fun onFinalSuccess(data: Any) {
                                            post("操作成功")
                                            refreshWidget.autoRefresh()
                                        }

                                    })
                            }

                        })
                }

            }

        })
        inflate
    }

    /**
     * Sets the flag on store headers and on goods; empty rows have neither part and are skipped by
     * the null-safe calls.
     */
    fun selectAll(select: Boolean) {
        for (item in mMBaseQuickAdapter.data) {
            item.apiShopStore?.let { it.mSelect = select }
            item.apiShopCartGood?.let { it.mSelect = select }
        }
        mMBaseQuickAdapter.notifyDataSetChanged()
    }

    /**
     * Each selected good adds its realPrice, parsed to a double, times num. For example, "12.50" ×
     * 2 plus "3" × 1 gives 28.0. With nothing selected, reduceOrNull returns null and the result
     * is 0.0.
     */
    fun sumPrice(): Double {
        val selectsData =
            mMBaseQuickAdapter.data.filter { it.isRealItem() && it.apiShopCartGood.mSelect }
                .map { NumberUtils.toDouble(it.apiShopCartGood?.realPrice() ?: "0.0") * (it.apiShopCartGood?.num ?: 0) }
                .reduceOrNull { t1, t2 -> t1 + t2 } ?: 0.0
        return selectsData
    }

    /**
     * Rebuilds the footer text as "合计：" in the primary text colour followed by "￥" and the total
     * in red. The total is formatted by XFormatUtil.globalFormat with 2 as its precision argument,
     * so any change to the selection or the counts needs this call to stay current.
     */
    fun renderSumAllPrice() {
        SpanUtils.with(
            mFooterWidget!!.findViewById<TextView>(R.id.asbasc_tv_all)
        )
            .append("合计：").setForegroundColor(getKColor(R.color.motor_lbk_txt_first))
            .append("￥${(XFormatUtil.globalFormat(sumPrice(), 2))}").setForegroundColor(
                getKColor(R.color.motor_lbk_red)
            ).create()
    }

    companion object {
        /**
         * Starts the cart screen from the given context without passing any extras.
         */
        fun goIntent(context: Context) {
            val intent = Intent(context, ShopCartActivity::class.java)
            context.startActivity(intent)
        }
    }
}
