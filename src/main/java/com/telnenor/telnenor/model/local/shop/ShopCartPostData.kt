/*
 * Mutable holder for a list of cart order rows, empty by default.
 */
package com.telnenor.telnenor.model.local.shop

class ShopCartPostData {
    var shopCartList: ArrayList<LocalPostOrderAdapterWrapper> = arrayListOf()
}
