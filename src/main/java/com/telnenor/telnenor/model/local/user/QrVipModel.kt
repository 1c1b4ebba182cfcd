/*
 * Gives one display model for hotels and maintenance shops, copying thumb, discount, shop name,
 * phone and business hours from either API type.
 */
package com.telnenor.telnenor.model.local.user

import com.telnenor.telnenor.model.api.drive.ApiHotel
import com.telnenor.telnenor.model.api.drive.ApiMaintenanceShop

class QrVipModel(
    val image: String?,
    val discount: Double,
    val name: String?,
    val phone: String?,
    val time: String?
) {

    /**
     * Zero or a negative discount counts as no discount.
     */
    fun isDiscount(): Boolean {
        return discount > 0
    }

    /**
     * toInt truncates the fraction, so a discount of 8.5 shows as "8折".
     */
    fun discountFormat() = "${discount.toInt()}折"

    companion object {
        fun apiHotel2QrVipModel(apiHotel: ApiHotel): QrVipModel {
            return QrVipModel(
                apiHotel.thumb,
                apiHotel.discount,
                apiHotel.shop_name,
                apiHotel.phone,
                apiHotel.business_hours
            )
        }

        fun apiMaintenanceShop2QrVipModel(apiHotel: ApiMaintenanceShop): QrVipModel {
            return QrVipModel(
                apiHotel.thumb,
                apiHotel.discount,
                apiHotel.shop_name,
                apiHotel.phone,
                apiHotel.business_hours
            )
        }
    }

}
