/*
 * Wraps a pre-order API response to derive display prices, freight and coupon labels, category
 * ids, adapter rows and the submit-order parameter map. Amount strings are parsed with
 * NumberUtils, null fields count as "0.0", and labels are formatted to two decimals with a ¥
 * prefix. Set mFreightPrice and activity_id before calling freightPrice or postOrderMap, since
 * those read them.
 */
package com.telnenor.telnenor.model.local.shop

import com.telnenor.telnenor.model.api.shop.order.ApiFinalPrePostOrder
import com.telnenor.telnenor.model.local.ShopType
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.utils.XFormatUtil

class LocalPreRealOrderWrapper(
    var apiFinalPrePostOrder: ApiFinalPrePostOrder,
    val mPreOrderTypeByDetail: Boolean = false,
    val shopType: ShopType = ShopType.VIP_TYPE,
    var singleType: Boolean = false
) {

    fun freightPrice(): Double {
        // Detail-page pre-orders take freight from the externally set mFreightPrice; all others
        // use the response's express_price.
        val freightPrice = if (mPreOrderTypeByDetail) {
            mFreightPrice ?: "0.0"
        } else {
            apiFinalPrePostOrder.express_price ?: "0.0"
        }

        return NumberUtils.toDouble(freightPrice)
    }

    fun freightPriceFormat(): String {
        val sFreightPrice = freightPrice()
        // Zero or negative freight shows the free-shipping label instead of an amount, e.g. 0.0
        // gives the label while 8.0 gives ¥ plus 8.0 at two decimals.
        return if (sFreightPrice <= 0.0) {
            "包邮"
        } else {
            "￥" + XFormatUtil.globalFormat(sFreightPrice, 2)
        }
    }

    fun couponsSumFormat(): String {
        val couponsSum = NumberUtils.toDouble(apiFinalPrePostOrder.coupon?.money ?: "0.0")
        return if (couponsSum <= 0.0) {
            "未选择"
        } else {
            "￥" + XFormatUtil.globalFormat(couponsSum, 2)
        }
    }

    fun sumPrice(): Double {
        return NumberUtils.toDouble(apiFinalPrePostOrder.goods_price ?: "0.0")
    }

    fun payablePrice(): Double {
        return NumberUtils.toDouble(apiFinalPrePostOrder.payable_money ?: "0.0")
    }

    fun sumPriceWrapper(): String {
        return "￥" + XFormatUtil.globalFormat(sumPrice(), 2)
    }

    /**
     * The final price is the server's payable_money as is; no freight or coupon is subtracted
     * locally.
     */
    fun finalPrice(): Double {
        return payablePrice()
    }

    fun finalPriceFormat(prefix: Boolean = true): String {
        val p = finalPrice()
        return XFormatUtil.globalFormat(p, 2).let {
            if (prefix) "￥$it" else it
        }
    }

    var activity_id: String? = null

    var mFreightPrice: String? = null

    /**
     * Amounts come from the wrapped order, while coupon id and order_info JSON come from the
     * argument; coupon_id and activity_id are added only when non-null, and a null JSON result
     * throws ParamsException.
     */
    fun postOrderMap(apiDetailPrePostOrder: ApiFinalPrePostOrder): Map<String, Any> {
        val coupon_id = apiDetailPrePostOrder.coupon?.id

        val map = HashMap<String, Any>()

        map["order_type"] = shopType.orderType
        map["order_money"] = sumPrice()
        map["payable_money"] = finalPrice()

        coupon_id?.also {
            map["coupon_id"] = it.toString()
        }

        activity_id?.also {
            map["activity_id"] = it
        }

        GsonUtilsWrapper.toJson(apiDetailPrePostOrder)?.apply {
            map["order_info"] = this
        } ?: let {
            throw ParamsException("apiPrePostOrder 生成失败，null")
        }

        return map
    }

    fun categoryList(): List<String> {
        val ret = arrayListOf<String>()

        for (og in apiFinalPrePostOrder.goods ?: arrayListOf()) {
            for (good in og.goodslist ?: arrayListOf()) {
                ret.add(good.cid.toString())
            }
        }

        return ret
    }

    fun categorys(): String {
        return categoryList().joinToString(",")
    }

    fun getRenderList(): MutableList<LocalRealPostOrderAdapterWrapper> {
        val list = mutableListOf<LocalRealPostOrderAdapterWrapper>()
        val goods = apiFinalPrePostOrder.goods

        // Per store, its goods rows come first and the store row follows them, e.g. one store with
        // two goods yields good, good, store.
        for (item in goods) {
            item.store_info.also { store_info ->
                item.goodslist.onEach {
                    list.add(LocalRealPostOrderAdapterWrapper(it))
                }

                list.add(LocalRealPostOrderAdapterWrapper(store_info))
            }
        }

        return list
    }
}
