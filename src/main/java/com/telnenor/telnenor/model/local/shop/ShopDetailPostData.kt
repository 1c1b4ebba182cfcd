/*
 * Holds the purchase choices passed on to the next page: buy type, quantity, mAId, single-spec
 * flag, category list and address. Its companion finds which SKU and stock match the current spec
 * selection. getRealSku gathers the ids of selected spec values, joins them with "_" and looks for
 * an ApiSku with that key. getRealStock uses that SKU's stock, or the goods-level stock when the
 * goods has no specs.
 */
package com.telnenor.telnenor.model.local.shop

import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.api.shop.ApiSku
import com.telnenor.telnenor.model.local.ShopType

/**
 *  商品详情需要向下一个页面传递的数据
 */
class ShopDetailPostData {
    /**
     * 商品购买类型
     */
    var shopType: ShopType = ShopType.VIP_TYPE

    /**
     * 购买数量
     */
    var buyAmount = 1

    /**
     * 预售商城类型 mAId
     */
    var mAId = 0

    /**
     * 单规格类型
     */
    var singleType: Boolean = false

    /**
     * 分类id列表
     */
    var categoryList: List<ApiShopGoodsDetail.ShopCategory.SpecValueBean>? = null


    /**
     * 当前商品地址 (地址所属 城市-县-乡)
     */
    var apiAddress: ApiAddress? = null

    companion object {
        /**
         * Returns the matched SKU's stock; with no match, specs that exist but are not fully
         * resolved give null.
         */
        fun getRealStock(apiShopGoodsDetail: ApiShopGoodsDetail): Int? {
            val sku = getRealSku(apiShopGoodsDetail)
            if (sku != null) {
                return sku.stock
            } else {
                // An empty spec_list means there are no specs, so the goods-level stock applies.
                apiShopGoodsDetail.spec_list.takeIf {
                    it.isNullOrEmpty()
                }?.let {
                    return apiShopGoodsDetail.stock
                }
            }
            return null
        }

        fun getRealSku(apiShopGoodsDetail: ApiShopGoodsDetail): ApiSku? {
            //1.取出选中的
            val selectList: MutableList<Int> = mutableListOf()
            // A null or empty spec_list returns null at once through the elvis run block;
            // otherwise the selected value ids are collected in group order.
            apiShopGoodsDetail.spec_list?.takeIf {
                it.isNotEmpty()
            }?.apply {
                forEach {
                    it.spec_value.forEach { bean ->//规格
                        if (bean.isSelected) {
                            selectList.add(bean.id)
                        }
                    }
                }
            } ?: kotlin.run {
                return null
            }

            //多个
            if (selectList.size != apiShopGoodsDetail.spec_list!!.size) {
                return null
            } else {
                // Ids 3 then 7 build "3_7", which must equal an ApiSku key exactly, order
                // included; the first match is returned.
                val currentKeyStr = selectList.joinToString("_")
                apiShopGoodsDetail.sku_list.forEach {
                    if (it.key == currentKeyStr) {
                        return it
                    }
                }
            }
            return null
        }
    }
}
