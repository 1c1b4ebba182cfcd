/*
 * Shows one shop item's detail screen. The goods id and shop type come from the intent, and every
 * refresh fetches the detail through the shop service. The fetched detail is kept in
 * mApiShopGoodsDetail and then drawn into the banner, price block, store, comments, bottom
 * buttons, recommended list and group-buy list. Most click handlers read mApiShopGoodsDetail and
 * do nothing until a load has succeeded. The shop type stored by getIntentExtras decides which
 * price labels, countdowns and buttons are shown. Selection in the group list lives on each item,
 * and renderGroupSum recomputes the total and the buy action.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.telnenor.motor_wrapper.model.internal.CommonBanner
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateRefreshActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.api.shop.ApiCollection
import com.telnenor.telnenor.model.api.shop.ApiShopComment
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.api.shop.ApiShopRecommended
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.model.local.shop.ShopDetailPostData
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.WebViewActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.telnenor.telnenor.ui.dialog.ShopAddressDialog
import com.telnenor.telnenor.ui.dialog.ShopCategoryDialog
import com.telnenor.telnenor.viewmodel.BannerViewModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.wrapper.TimeUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.app_shop_activity_detail.*
import kotlinx.android.synthetic.main.app_shop_detail_item_recommended.view.*

class ShopDetailActivity : TemplateRefreshActivity() {

    // Latest detail returned by onLoadRefresh; null until the first successful load, which is why
    // handlers reach it through ?.let.
    var mApiShopGoodsDetail: ApiShopGoodsDetail? = null
    // Request and selection state shared by the screen: goods id, shop type, the singleType flag
    // set by the buy buttons, and the chosen address.
    val mShopDetailPostData: ShopDetailPostData by lazy {
        ShopDetailPostData()
    }

    companion object {
        /**
         * The type travels as its typeInt under KEY_TYPE and is turned back into a ShopType by
         * getShopTypeByTypeInt when the screen reads its extras.
         */
        fun goIntent(context: Context, aid: Int, shopType: ShopType) {
            val intent = Intent(context, ShopDetailActivity::class.java)
            intent.putExtra("KEY_ID", aid)
            intent.putExtra("KEY_TYPE", shopType.typeInt)
            context.startActivity(intent)
        }

        /**
         * Linear scan over the enum values that returns the first value whose typeInt matches; an
         * int with no match yields null, which getIntentExtras turns into a ParamsException.
         */
        fun getShopTypeByTypeInt(typeInt: Int): ShopType? {
            for (value in ShopType.values()) {
                if (value.typeInt == typeInt) {
                    return value
                }
            }
            return null
        }
    }

    val mBannerVm: BannerViewModel by lazy { getVM(BannerViewModel::class.java) }
    // Inflated with no parent; initView attaches it to the refresh container once, and
    // onRenderBottom later finds its buttons by id.
    val mBottomWidget: View by lazy {
        LayoutInflater.from(getMContext()).inflate(R.layout.app_shop_bottom_activity_detail, null)
    }
    val mAddressDialog: ShopAddressDialog by lazy { ShopAddressDialog(getMContext()) }
    val mCategoryDialog: ShopCategoryDialog by lazy {
        ShopCategoryDialog(getMContext(), object : ShopCategoryDialog.CategoryListener {
            // Called by the dialog with a selection; the text it hands back replaces the category
            // label, and its stock replaces the stock shown from the loaded detail.
            override fun onSelect(
                specValue: List<ApiShopGoodsDetail.ShopCategory.SpecValueBean>?,
                render: String,
                realStock: String
            ) {
                asad_tv_category.text = render
                asad_tv_remaining.text = "库存：" + realStock
            }
        })
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing KEY_ID falls back to 0, which is then sent as goods_id on every load.
        val extraInt = intent.getIntExtra("KEY_ID", 0)
        mShopDetailPostData.mAId = extraInt
        val shopTypeInt = intent.getIntExtra("KEY_TYPE", 0)
        // A missing KEY_TYPE also falls back to 0; if no ShopType has typeInt 0, the screen stops
        // here with ParamsException instead of running with no type.
        mShopDetailPostData.shopType = getShopTypeByTypeInt(shopTypeInt) ?: throw ParamsException()
    }

    // Returns a layout resource id; the return type is Any, so other kinds of child may be
    // accepted here.
    override fun addRefreshChildView(): Any {
        return R.layout.app_shop_activity_detail
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        asad_rv_recommended.apply {
            layoutManager = LinearLayoutManager(getMContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mRecommendedAdapter
        }
        // Tapping a recommended item opens another detail screen for that item, with the same shop
        // type as this one.
        mRecommendedAdapter.setOnItemClickListener { adapter, view, position ->
            val recommended = mRecommendedAdapter.data[position]
            ShopDetailActivity.goIntent(getMContext(), recommended.id, mShopDetailPostData.shopType)
        }
        asad_rv_group.apply {
            layoutManager = LinearLayoutManager(getMContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mGroupAdapter
        }
        // Selection is stored on the item itself; the whole list is redrawn because convert reads
        // mSelect, and the total is recomputed.
        mGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val recommended = mGroupAdapter.data[position]
            recommended.mSelect = !recommended.mSelect
            mGroupAdapter.notifyDataSetChanged()
            renderGroupSum()
        }


        mBannerVm.configBanner(getMContext(), asad_b_banner, 0F)

        initBannerBottom()

        // The bottom bar is added once here; onRenderBottom only changes its texts and visibility.
        getRefreshWidgetContainer().addView(mBottomWidget)
        mBottomWidget.apply {
            findViewById<TextView>(R.id.asbad_tv_service)
                .setOnClickListener {
                    // Opens customer service only when the loaded detail carries a
                    // customer_service value.
                    mApiShopGoodsDetail?.customer_service?.let {
                        WebViewActivity.goIntent(getMContext(), it, "客服")
                    }
                }
            findViewById<TextView>(R.id.asbad_tv_cart)
                .setOnClickListener {
                    ShopCartActivity.goIntent(getMContext())
                }
            findViewById<RTextView>(R.id.asbad_rtv_singlBuy)
                .setOnClickListener {
                    // In group type both buy buttons set singleType to false; in other types this
                    // button sets it to true before the category dialog opens.
                    if (mShopDetailPostData.shopType == ShopType.GROUP_TYPE) {
                        mShopDetailPostData.singleType = false
                    } else {
                        mShopDetailPostData.singleType = true
                    }
                    popCategoryDialog()
                }
            findViewById<RTextView>(R.id.asbad_rtv_groupBuy)
                .setOnClickListener {
                    mShopDetailPostData.singleType = false
                    popCategoryDialog()
                }
        }
    }

    private fun renderGroupSum() {
        val selectRecommendedList =
            mGroupAdapter.data.filter { it.mSelect == true }
        if (!selectRecommendedList.isEmpty()) {
            asad_tv_groupSum.text = "总价：￥" + selectRecommendedList.sumOf { NumberUtils.toDouble(it.shop_price) }
            asad_rtv_goGroup.text = "购买此商品组合（共" + selectRecommendedList.size + "件）"
            // The click handler captures the selection list as it is now; every toggle calls this
            // method again, so the handler is replaced with the fresh list.
            asad_rtv_goGroup.setOnClickListener {
                addShoppingCart(selectRecommendedList)
            }
        } else {
            asad_tv_groupSum.text = "总价：￥--"
            asad_rtv_goGroup.text = "请选择商品"
            // With nothing selected the buy button loses its handler, so addShoppingCart is never
            // reached with an empty list.
            asad_rtv_goGroup.setOnClickListener(null)
        }
    }

    // Does nothing before the first load; initData runs on each open, so the dialog always
    // reflects the latest detail.
    fun popCategoryDialog() {
        mApiShopGoodsDetail?.let {
            mCategoryDialog.initData(it)
            mCategoryDialog.show()
        }
    }

    // Runs once during init, before any data arrives, to set the labels and show or hide the
    // containers for the shop type; onRenderContent later overwrites the price texts.
    private fun initBannerBottom() {
        val shopType = mShopDetailPostData.shopType
        asad_tv_originPrice.text = "原价" + placeholder()
        mBottomWidget.findViewById<TextView>(R.id.asbad_tv_cart)
            .apply {
                when (shopType) {
                    // Group buying hides the cart button, the VIP and seckill rows, and shows the
                    // group-buy block with its countdown.
                    ShopType.GROUP_TYPE -> {
                        visibility = View.GONE
                        asad_ll_joinVipContainer.visibility = View.GONE
                        asad_ll_seckillContainer.visibility = View.GONE
                        asad_ll_pddContainer.visibility = View.VISIBLE
                        asad_tv_pdd.visibility = View.VISIBLE
                        asad_tv_realPrice.text = "拼团价" + placeholder()
                        // refresh the group-buy countdown every second
                        RxWrapper.intervalWrapper(getMPackBaseActivity(), 1000L, Consumer<Long> {
                            // Each tick reads timerLen from whatever detail is current, so before
                            // the first load the countdown shows the split of 0.
                            val timerLen = mApiShopGoodsDetail?.activity_info?.timerLen ?: 0L
                            val timeFormat2Array =
                                TimeUtilsWrapper.len2TimeFormat2ArrString(timerLen)
                            // The split is read as day, hour, minute and second at indices 0 to 3,
                            // going by the text views it fills.
                            asad_tv_pddDay.text = timeFormat2Array[0]
                            asad_tv_pddHour.text = timeFormat2Array[1]
                            asad_tv_pddMinute.text = timeFormat2Array[2]
                            asad_tv_pddSecond.text = timeFormat2Array[3]
                        }, 2000L)
                    }
                    ShopType.VIP_TYPE -> {
                        visibility = View.VISIBLE
                        asad_ll_joinVipContainer.visibility = View.VISIBLE
                        asad_ll_seckillContainer.visibility = View.GONE
                        asad_ll_pddContainer.visibility = View.GONE
                        asad_tv_pdd.visibility = View.GONE
                        asad_tv_realPrice.text = "会员价" + placeholder()
                    }
                    ShopType.SECKILL_TYPE -> {
                        visibility = View.VISIBLE
                        asad_ll_joinVipContainer.visibility = View.GONE
                        asad_ll_seckillContainer.visibility = View.VISIBLE
                        // refresh the seckill countdown every second
                        RxWrapper.intervalWrapper(getMPackBaseActivity(), 1000L, Consumer<Long> {
                            val timerLen = mApiShopGoodsDetail?.activity_info?.timerLen ?: 0L
                            val timeFormat2Array =
                                TimeUtilsWrapper.len2TimeFormat2ArrString(timerLen)
                            asad_tv_seckillHour.text = timeFormat2Array[1]
                            asad_tv_seckillMinutes.text = timeFormat2Array[2]
                            asad_tv_seckillSecond.text = timeFormat2Array[3]
                        }, 2000L)

                        asad_ll_pddContainer.visibility = View.GONE
                        asad_tv_pdd.visibility = View.GONE
                        asad_tv_realPrice.text = "秒杀价" + placeholder()
                    }
                    else -> {}
                }
            }
    }

    private fun initListener() {
        asad_tv_joinVip.setOnClickListener {
            BeVIPActivity.goIntent(getMContext())
        }
        asad_tv_commentRate.setOnClickListener {
            // Uses the id from the intent, so it works before the detail has loaded.
            ShopCommentListActivity.goIntent(getMContext(), mShopDetailPostData.mAId)
        }
        asad_fl_couponsContainer.setOnClickListener {
            mApiShopGoodsDetail?.let {
                // Passes the item's market_price and cid as text to the coupon screen.
                VipCouponsActivity.goIntent(
                    getMContext(),
                    it.market_price,
                    it.cid.toString()
                )
            }
        }
        asad_fl_categoryContainer.setOnClickListener {
            // The category row always opens the dialog with singleType false, like the group-buy
            // button.
            mShopDetailPostData.singleType = false
            popCategoryDialog()
        }
        asad_fl_addressContainer.setOnClickListener {
            mAddressDialog.show()
        }

        mAddressDialog.mAdapter.apply {
            // Picking an address closes the dialog and stores the address through renderAddress,
            // so later steps read it from mShopDetailPostData.
            setOnItemClickListener { adapter, view, position ->
                mAddressDialog.dismiss()
                val apiAddress = adapter.data[position] as ApiAddress
                renderAddress(apiAddress)
            }
        }

        asad_rtv_collect.setOnClickListener {
            // The prompt depends on the current collect state, but the same toggleCollect call is
            // made either way, with collect_id and type "1".
            mApiShopGoodsDetail?.let { detail ->
                val content =
                    if (detail.isCollect()) {
                        "确认取消收藏吗？"
                    } else {
                        "确认收藏吗？"
                    }
                val dialog = CenterTemplateDialog(getMContext())
                dialog.initCommonView(content, null, null, null, null, {
                    dialog.dismiss()
                    val map = kotlin.collections.HashMap<String, Any>().apply {
                        put("collect_id", detail.id)
                        put("type", "1")
                    }
                    AppServiceWrapper.getShopService()
                        .toggleCollect(map)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object :
                            ApiSafeSimpleObserverWrapper<ApiCollection>(this@ShopDetailActivity, this@ShopDetailActivity) {
                            override fun onFinalSuccess(data: ApiCollection) {
                                // On success the screen reloads the detail, and onRenderContent
                                // redraws the collect button's selected state from the new data.
                                refreshWidget.autoRefresh()
                            }
                        })
                }, false).show()
            }
        }

        asad_ll_shop.setOnClickListener {
            // Hands the whole loaded detail to ShopActivity as a JSON string; a null result means
            // no navigation.
            GsonUtilsWrapper.toJson(mApiShopGoodsDetail)?.let {
                ShopActivity.goIntent(getMContext(), it)
            }
        }
    }

    // Also reached through refreshWidget.autoRefresh after a collect toggle; user_id is sent only
    // when the current user detail has an id.
    override fun onLoadRefresh() {
        super.onLoadRefresh()
        val map = kotlin.collections.HashMap<String, Any>().apply {
            put("goods_id", mShopDetailPostData.mAId)
            getApiUserDetail()?.id?.let {
                put("user_id", it)
            }
        }
        AppServiceWrapper.getShopService()
            .shopDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<ApiShopGoodsDetail>(this, this@ShopDetailActivity, this) {
                override fun onFinalSuccess(data: ApiShopGoodsDetail) {
                    // The detail is stored before rendering so that handlers and countdown ticks
                    // see the new data.
                    mApiShopGoodsDetail = data
                    onRenderByData(data)
                }
            })
    }

    // Render order: banner, content, store, comments, bottom bar, recommended list, then group
    // list.
    private fun onRenderByData(data: ApiShopGoodsDetail) {
        onRenderBanner(data.images)
        onRenderContent(data)
        onRenderStore(data.store_info)
        onRenderComment(data, data.comment_total, data.comment)
        onRenderBottom(data)
        onRenderRecommond(data.recommend_goods_list)
        onRenderGroup(data.goods_group_list)
    }

    private fun onRenderGroup(goodsGroupList: List<ApiShopRecommended>?) {
        // A null or empty list hides the whole section and leaves the adapter's old data in place.
        if (goodsGroupList.isNullOrEmpty()) {
            asad_ll_group.visibility = View.GONE
            return
        }
        asad_ll_group.visibility = View.VISIBLE
        // The adapter gets a mutable copy, and the total is redrawn from the mSelect values of the
        // new items.
        mGroupAdapter.setNewInstance(goodsGroupList.toMutableList())
        renderGroupSum()
    }

    private fun onRenderRecommond(goodsGroupList: List<ApiShopRecommended>?) {
        if (goodsGroupList.isNullOrEmpty()) {
            asad_ll_recommended.visibility = View.GONE
            return
        }
        asad_ll_recommended.visibility = View.VISIBLE
        mRecommendedAdapter.setNewInstance(goodsGroupList.toMutableList())
    }

    // Besides the comments, this also loads the item's HTML body into the web view, wrapped by
    // getHtmlData.
    private fun onRenderComment(data: ApiShopGoodsDetail, commentTotal: Int, recommendGoodsList: List<ApiShopComment>?) {
        asad_tv_commentCount.text = "商品评价($commentTotal)"
        asad_tv_commentRate.text = "好评率" + data.praiseRateFormat()
        webView.loadDataWithBaseURL(null, getHtmlData(data.body)!!, "text/html", "utf-8", null)
        // Each load shows the comments afresh, so a refresh does not repeat the rows.
        asad_ll_commentContainer.removeAllViews()
        recommendGoodsList?.forEach {
            // Each comment row is inflated with no parent and appended to the container in list
            // order.
            val view = layoutInflater.inflate(R.layout.app_shop_item_activity_comment_list, null)
            view.apply {
                val asiaclRivImage = view.findViewById<RImageView>(R.id.asiacl_riv_image)
                GlideWrapper.loadImage(asiaclRivImage, getMContext(), it.head_img)

                val asiaclTvNickName = view.findViewById<TextView>(R.id.asiacl_tv_nickName)
                asiaclTvNickName.text = it.user_nickname
                val asiaclTvTime = view.findViewById<TextView>(R.id.asiacl_tv_time)
                asiaclTvTime.text = it.create_time

                val asiaclTvContent = view.findViewById<TextView>(R.id.asiacl_tv_content)
                asiaclTvContent.text = it.content

                // Each thumb URL serves as both the preview and the full image; a null thumb list
                // gives an empty grid.
                val asiaclNgvGrid = it.thumb?.map {
                    val imageInfo = ImageInfo()
                    imageInfo.bigImageUrl = it
                    imageInfo.thumbnailUrl = it
                    imageInfo
                }?.toList() ?: ArrayList<ImageInfo>()
                view.findViewById<NineGridView>(R.id.asiacl_ngv_grid)
                    .setAdapter(NineGridViewClickAdapter(getMContext(), asiaclNgvGrid))
                asad_ll_commentContainer.addView(this)
            }
        }
    }

    private fun onRenderBottom(data: ApiShopGoodsDetail) {
        var asbadRtvSingleBuy = mBottomWidget.findViewById<RTextView>(R.id.asbad_rtv_singlBuy)
        var asbadRtvGroupBuy = mBottomWidget.findViewById<RTextView>(R.id.asbad_rtv_groupBuy)

        val shopType = mShopDetailPostData.shopType
        // Default label with the origin price; group type overwrites it, VIP type replaces it, and
        // seckill hides the button.
        asbadRtvSingleBuy.text = "￥${data.getOriginPrice(shopType)}\n单独购买"
        when (shopType) {
            ShopType.GROUP_TYPE -> {
                asbadRtvSingleBuy.visibility = View.VISIBLE
                asbadRtvGroupBuy.visibility = View.VISIBLE
                // In group type both buttons show the real price, one for single purchase and one
                // for starting a group.
                asbadRtvSingleBuy.text = "${data.getRealPrice(shopType)}\n单独购买"
                asbadRtvGroupBuy.text = "${data.getRealPrice(shopType)}\n发起拼团"
            }
            ShopType.VIP_TYPE -> {
                asbadRtvSingleBuy.visibility = View.VISIBLE
                asbadRtvGroupBuy.visibility = View.VISIBLE
                asbadRtvSingleBuy.text = "加入购物车"
                asbadRtvGroupBuy.text = "立即购买"
            }
            ShopType.SECKILL_TYPE -> {
                asbadRtvSingleBuy.visibility = View.GONE
                asbadRtvGroupBuy.visibility = View.VISIBLE
                asbadRtvGroupBuy.text = "立即秒杀"
            }
        }
    }

    // Logo, name and business hours come from the store info, with empty hours when missing; the
    // score and address lines are fixed texts.
    private fun onRenderStore(storeInfo: ApiShopGoodsDetail.StoreInfoDTO?) {
        asad_riv_storeImage.apply {
            GlideWrapper.loadImage(this, getMContext(), storeInfo?.store_logo)
        }
        asad_riv_storeTitle.apply {
            text = storeInfo?.store_name
        }
        asad_riv_storeScore.text = "6.6分"
        asad_riv_storeTime.text = "营业时间：" + (storeInfo?.business_hours ?: "")
        asad_riv_storeAddres.text = "世纪公园"
    }

    private fun onRenderContent(data: ApiShopGoodsDetail) {
        // Replaces the placeholder text set by initBannerBottom with the origin price for the
        // current shop type.
        asad_tv_originPrice.text = "原价￥" + data.getOriginPrice(mShopDetailPostData.shopType)

        var string = ""
        when (mShopDetailPostData.shopType) {
            ShopType.VIP_TYPE -> {
                string = "会员价￥"
                asad_fl_couponsContainer.visibility = View.VISIBLE
            }
            ShopType.GROUP_TYPE -> {
                string = "拼团价￥"
                asad_fl_couponsContainer.visibility = View.GONE
                asad_tv_pdd.text = "${data.collect_num}人团"
            }
            ShopType.SECKILL_TYPE -> {
                string = "秒杀价￥"
                asad_fl_couponsContainer.visibility = View.GONE
            }
        }
        // The label is set at 11sp and the price at 16sp, with sizes in dp because of the true
        // flag.
        SpanUtils.with(asad_tv_realPrice)
            .append(string)
            .setFontSize(11, true)
            .append(data.getRealPrice(mShopDetailPostData.shopType))
            .setFontSize(16, true)
            .create()
        asad_tv_title.text = data.name
        asad_tv_desc.text = data.description
        asad_tv_remaining.text = "库存：" + data.stock
        asad_tv_salesNum.text = "销量：" + data.sales_sum
        asad_rtv_collect.isSelected = data.isCollect()
        // The user's address from the detail becomes the selected address, or the prompt if it is
        // null.
        renderAddress(data.user_address)
    }

    // Stores the address even when it is null, so a reload with no user_address clears an earlier
    // choice.
    fun renderAddress(apiAddress: ApiAddress?) {
        mShopDetailPostData.apiAddress = apiAddress
        mShopDetailPostData.apiAddress?.let {
            asad_tv_address.text = it.address
        } ?: kotlin.run {
            asad_tv_address.text = "请选择地址"
        }
    }

    private fun onRenderBanner(images: List<String>?) {
        // Each image URL becomes a banner entry with no extra fields; a null list is passed on as
        // null.
        mBannerVm.updateData(images?.map {
            CommonBanner(it, null, null)
        }, asad_b_banner)
    }

    override fun barTitle(): String {
        return "商品详情"
    }

    // The viewport meta and img rule keep body images within the web view's width; the result is
    // never null despite the nullable return type.
    fun getHtmlData(bodyHTML: String): String? {
        var head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"
        return "$head</head><body>$bodyHTML</body></html>"
    }

    // Sends one add-to-cart request per selected item, each with quantity "1" and the current
    // detail's store_id, and merges them so they run together.
    fun addShoppingCart(selected: List<ApiShopRecommended>) {
        mApiShopGoodsDetail?.let { data ->
            Observable.merge(
                selected.map {
                    val map = kotlin.collections.HashMap<String, Any>().apply {
                        put("goods_id", it.id)
                        put("num", "1")
                        put("store_id", data.store_id)
                    }
                    AppServiceWrapper.getShopService().addShoppingCart(map)
                }
            )
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                    ApiSafeSimpleObserverWrapper<Any>(getMPackBaseActivity(), getMPackBaseActivity()) {
                    // Single results are ignored; only completion of the merged stream matters.
                    override fun onFinalSuccess(data: Any) {

                    }
                    // Called once after every merged request has completed; in RxJava an error
                    // ends the merged stream without onComplete, so the message and cart screen
                    // appear only if all requests succeed.
                    override fun onComplete() {
                        super.onComplete()
                        post("加入购物车成功！")
                        ShopCartActivity.goIntent(getMContext())
                    }
                })
        }
    }

    // Binds each recommended item's thumbnail, name and price, with an 11sp currency sign and an
    // 18sp price.
    val mRecommendedAdapter: BaseQuickAdapterWrapper<ApiShopRecommended, BaseViewHolder> by lazy {
        object : BaseQuickAdapterWrapper<ApiShopRecommended, BaseViewHolder>(getMContext(), R.layout.app_shop_detail_item_recommended) {
            override fun convert(holder: BaseViewHolder, item: ApiShopRecommended) {
                holder.itemView.apply {
                    asdir_riv_image.apply {
                        GlideWrapper.loadImage(this, getMContext(), item.thumb)
                    }
                    asdir_tv_title.text = item.name
                    SpanUtils.with(asdir_tv_price)
                        .append("￥")
                        .setFontSize(11, true)
                        .append(item.shop_price)
                        .setFontSize(18, true)
                        .create()
                }
            }
        }
    }

    // Uses the same row layout as the recommended list but shows the select icon, which it picks
    // from mSelect on each bind.
    val mGroupAdapter: BaseQuickAdapterWrapper<ApiShopRecommended, BaseViewHolder> by lazy {
        object : BaseQuickAdapterWrapper<ApiShopRecommended, BaseViewHolder>(getMContext(), R.layout.app_shop_detail_item_recommended) {
            override fun convert(holder: BaseViewHolder, item: ApiShopRecommended) {
                holder.itemView.apply {
                    asdir_iv_select.visibility = View.VISIBLE
                    asdir_iv_select.setImageDrawable(
                        getKDrawable(
                            if (item.mSelect) {
                                R.drawable.app_shop_select
                            } else {
                                R.drawable.app_shop_unselect
                            }
                        )
                    )
                    asdir_riv_image.apply {
                        GlideWrapper.loadImage(this, getMContext(), item.thumb)
                    }
                    asdir_tv_title.text = item.name
                    SpanUtils.with(asdir_tv_price)
                        .append("￥")
                        .setFontSize(11, true)
                        .append(item.shop_price)
                        .setFontSize(18, true)
                        .create()
                }
            }
        }
    }
}
