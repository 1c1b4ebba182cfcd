/*
 * Builds comment-entry records from API order goods, keeping order serial, good and SKU ids as
 * strings, name and cover image, plus an optional price and quantity.
 */
package com.telnenor.telnenor.model.local.shop

import com.telnenor.telnenor.model.api.shop.ApiOrderGood

class LocalCommentMix(
    var orderSn: String,
    var goodId: String,
    var skuId: String,
    var name: String,
    var cover: String,
    var price: String? = null,
    val num: Int? = null
) {

    companion object {
        /**
         * Leaves price and num null; a missing order_sn becomes an empty string rather than
         * failing.
         */
        fun apiOrderGood2LocalCommentMix(apiOrderGood: ApiOrderGood): LocalCommentMix {
            return LocalCommentMix(
                orderSn = apiOrderGood.order_sn ?: "",
                goodId = apiOrderGood.goods_id.toString(),
                skuId = apiOrderGood.sku_id.toString(),
                name = apiOrderGood.goods_name,
                cover = apiOrderGood.goods_thumb
            )
        }

        /**
         * Same mapping as the first factory but also copies shop_price and num, so callers that
         * show price and quantity need this one.
         */
        fun apiOrderGood2LocalCommentMix2(apiOrderGood: ApiOrderGood): LocalCommentMix {
            return LocalCommentMix(
                orderSn = apiOrderGood.order_sn ?: "",
                goodId = apiOrderGood.goods_id.toString(),
                skuId = apiOrderGood.sku_id.toString(),
                name = apiOrderGood.goods_name,
                cover = apiOrderGood.goods_thumb,

                price = apiOrderGood.shop_price,
                num = apiOrderGood.num
            )
        }
    }

}
