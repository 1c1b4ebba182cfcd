package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiShopTag
import com.telnenor.motor_wrapper.model.ApiShopType
import com.telnenor.telnenor.model.api.user.ApiHotelSettleInfo

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

//商家入驻
// Map<String, Any> parameters would reach Retrofit as Map<String, ?>, which it refuses.
@JvmSuppressWildcards
interface SettleService {


    /**
     * 商家入驻-商家类型
     */
    @FormUrlEncoded
    @POST("v1/5f6aed2743926")
    fun shopType(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiShopType>>>

/**
 *desc：商家入驻-商家标签
 */

    @FormUrlEncoded
    @POST("v2/5fc061fe87654")
    fun shopHotelTag(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiShopTag>>>



/**
 *desc：商家入驻-商家标签 保养
 */

    @FormUrlEncoded
    @POST("v2/5fbf03a1eca05")
    fun shopMantenanceTag(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiShopTag>>>


    /**
     * 自营酒店-入驻
     */
    @FormUrlEncoded
    @POST("v2/5fc061c1bae4d")
    fun hotelSettle(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * 自营商城流程-入驻
     */
    @FormUrlEncoded
    @POST("v1/5f65a527e5a94")
    fun mallSettle(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * 自营酒店-入驻信息
     */
    @FormUrlEncoded
    @POST("v2/5fc0622d9e3fb")
    fun selfHotelSettleInfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiHotelSettleInfo>>




    /**
     * 自营保养-入驻
     */
    @FormUrlEncoded
    @POST("v2/5fbf01c4e29c1")
    fun mantenanceSettle(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * 自营保养-入驻信息
     */
    @FormUrlEncoded
    @POST("v2/5fbf08fface88")
    fun selfMantenanceSettleInfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiHotelSettleInfo>>


}
