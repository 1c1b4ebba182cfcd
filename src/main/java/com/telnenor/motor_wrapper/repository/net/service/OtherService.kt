/*
 * Declares Retrofit endpoints for service-center data and the address list. Each is a POST to a
 * fixed relative path that returns an Observable of ApiBase. Three of them send one form-encoded
 * field, and globalAddressMap takes no parameters, so it carries no @FormUrlEncoded.
 */
package com.telnenor.motor_wrapper.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddressWrapper
import com.telnenor.motor_wrapper.model.other.ApiServiceDetail
import com.telnenor.motor_wrapper.model.other.ApiServiceSetting
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface OtherService {

    /**服务中心**/
    @FormUrlEncoded
    @POST("v1/5d648c8d37977")
    fun serverCenter(@Field("category_id") category_id: String): Observable<ApiBase<ApiGlobalAddressWrapper>>

    /**国际地址(选城市)**/
    @POST("v2/602dd19cc1775")
    fun globalAddressMap(): Observable<ApiBase<ApiGlobalAddressWrapper>>

    /**服务设置**/
    @FormUrlEncoded
    @POST("v1/60484319e041d")
    fun serverCenterSetting(@Field("user_id") user_id: String): Observable<ApiBase<ApiServiceSetting>>

    /**服务详情**/
    @FormUrlEncoded
    @POST("v1/5d64a46459991")
    fun serverCenterDetail(@Field("id") id: String): Observable<ApiBase<ApiServiceDetail>>


}
