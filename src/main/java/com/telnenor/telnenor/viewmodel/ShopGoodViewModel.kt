/*
 * Keeps the shop search state (sort type, ascending flag, keyword) and turns it into a query map
 * for the shop search service. init seeds the state, and checkUpdateSortType changes it when the
 * user taps a sort option. The paging overload of loadGoodsList reads the current state and passes
 * it to the general overload, which adds only the non-null arguments.
 */
package com.telnenor.telnenor.viewmodel

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.telnenor.model.api.shop.ApiShopWrapper
import com.telnenor.telnenor.model.local.SearchSortType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.viewmodel.BaseViewModel

import io.reactivex.Observable

class ShopGoodViewModel : BaseViewModel() {

    var mSearchSortType: SearchSortType = SearchSortType.TYPE_COMPOSITER

    var mOrderAsc: Boolean = false

    var mKeyWord: String? = null

    fun init(searchSortType: SearchSortType, orderAsc: Boolean, keyword: String) {
        mSearchSortType = searchSortType
        mOrderAsc = orderAsc
        mKeyWord = keyword
    }

    /**
     * Tapping the active sort again flips the direction, for example false to true; choosing a
     * different sort keeps the current direction.
     */
    fun checkUpdateSortType(searchSortType: SearchSortType) {
        if (searchSortType == mSearchSortType) {
            mOrderAsc = !mOrderAsc
        } else {
            mSearchSortType = searchSortType
        }
    }

    fun loadGoodsList(pagesize: Int, page: Int, cid: Int): Observable<ApiBase<ApiShopWrapper>> {
        return loadGoodsList(cid, mSearchSortType, pagesize, page, mOrderAsc, mKeyWord)
    }

    /**
     * Each null argument is left out of the map, so a call that uses only defaults sends an empty
     * query.
     */
    fun loadGoodsList(
        cid: Int? = null,
        sort: SearchSortType? = null,
        pagesize: Int? = null,
        page: Int? = null,
        orderAsc: Boolean? = null,
        keyword: String? = null,
        id: Int? = null
    ): Observable<ApiBase<ApiShopWrapper>> {
        val map = hashMapOf<String, Any>()
        cid?.run { map["cid"] = this }
        sort?.run { map["sort"] = this.apiKey }
        pagesize?.run { map["pagesize"] = this }
        page?.run { map["page"] = this }
        // true is sent as "asc" and false as "desc".
        orderAsc?.run { map["order"] = if (this) "asc" else "desc" }
        keyword?.run { map["keyword"] = this }
        id?.run { map["id"] = this }
        return AppServiceWrapper.getShopService().shopSearch(map)
    }
}
