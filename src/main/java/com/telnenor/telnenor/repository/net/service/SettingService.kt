/*
 * Declares one parameterless GET whose payload is parsed as a String inside ApiBase.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import io.reactivex.Observable
import retrofit2.http.GET

@JvmSuppressWildcards
interface SettingService {

    @GET("xxx/api/login")
    fun login(): Observable<ApiBase<String>>


}
