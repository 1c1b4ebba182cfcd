/*
 * Declares Retrofit calls for recorded tracks, repair shops, hotels and a map parameter set. All
 * of them are form-encoded POSTs against the base URL with the reply wrapped in ApiBase, except
 * getAddressDetail. That call is a GET with an absolute URL, so Retrofit uses it in place of the
 * base URL. It sends each map entry as a query parameter and parses the body straight into
 * ApiAddressDetail, with no ApiBase envelope.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.telnenor.model.api.ApiBaiduArgument
import com.telnenor.telnenor.model.api.drive.ApiAddressDetail
import com.telnenor.telnenor.model.api.drive.ApiHotel
import com.telnenor.telnenor.model.api.drive.ApiMaintenanceShop
import com.telnenor.telnenor.model.api.drive.ApiTrackCount
import com.telnenor.telnenor.model.api.drive.ApiTrackDetail
import com.telnenor.telnenor.model.api.drive.ApiTrackHistory
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Some calls declare HashMap and others Map: a HashMap argument fits both, but a value typed only
 * as Map does not compile where HashMap is declared. Wildcards are suppressed so Retrofit accepts
 * the map parameter types.
 */
@JvmSuppressWildcards
interface DriveService {
    /**
     * 获取轨迹数量
     */
    @POST("v2/60aefd6e4dd42")
    @FormUrlEncoded
    fun getTrackCount(@FieldMap map: Map<String,Any>): Observable<ApiBase<ApiTrackCount>>

    /**
     * 获取轨迹
     */
    @POST("v2/6072c21872f83")
    @FormUrlEncoded
    fun getTrackDetail(@FieldMap map: Map<String,Any>): Observable<ApiBase<ApiTrackHistory>>


    /**
     * 更新轨迹
     */
    @POST("v2/5fbdc3c6c79c2")
    @FormUrlEncoded
    fun uploadTrack(@FieldMap map : HashMap<String,Any>): Observable<ApiBase<Any>>

    /**
     * 获取轨迹列表
     */
    @POST("v2/5fbdc61375ad9")
    @FormUrlEncoded
    fun getTrackList(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiTrackDetail>>>

    /**
     * 获取汽修店列表
     */
    @POST("v2/5fbf0c31886df")
    @FormUrlEncoded
    fun getMaintenanceList(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiMaintenanceShop>>>

    /**
     * 获取汽修商店详情
     */
    @POST("v2/5fbf1d030ce49")
    @FormUrlEncoded
    fun getMaintenanceShopDetail(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<ApiMaintenanceShop>>

    /**
     * 百度轨迹
     */
    @POST("v2/5fc0cc0244c59")
    @FormUrlEncoded
    fun getBaiduArgument(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<ApiBaiduArgument>>



    /**
     * 地址逆解析
     */
    @GET("http://api.map.baidu.com/geocoder")
    fun getAddressDetail(@QueryMap map: HashMap<String,String>): Observable<ApiAddressDetail>


    /**
     * Unlike getHotelDetail, which needs a HashMap, this list call accepts any Map and parses the
     * payload as a list of ApiHotel.
     */
    @POST("v2/5fc0625f01cc3")
    @FormUrlEncoded
    fun getHotelList(@FieldMap map: Map<String,Any>):Observable<ApiBase<List<ApiHotel>>>


    /**
     * 酒店详情
     */
    @POST("v2/5fc0627c8f9cf")
    @FormUrlEncoded
    fun getHotelDetail(@FieldMap map: HashMap<String,Any>):Observable<ApiBase<ApiHotel>>
}
