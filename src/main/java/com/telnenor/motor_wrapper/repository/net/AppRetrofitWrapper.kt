/*
 * Supplies the shared Retrofit for general API services, picking the debug or release base URL
 * from GlobalConfig.isDebug.
 */
package com.telnenor.motor_wrapper.repository.net

import com.telnenor.motor_wrapper.config.GlobalConfig

import retrofit2.Retrofit

class AppRetrofitWrapper : MotorAbstractRetrofitWrapper(){

    companion object {
        /**
         * Built once, on first access.
         */
        val mRetrofit: Retrofit by lazy {
            AppRetrofitWrapper().mRetrofit
        }
    }

    override fun apiBaseUrl(): String {
        return if (GlobalConfig.isDebug) "http://debug-server.example/api/" else "https://release-server.example/api/"
    }

}
