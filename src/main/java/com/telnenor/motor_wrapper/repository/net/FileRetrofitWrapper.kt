/*
 * Retrofit setup for file services. It picks the base URL the same way as AppRetrofitWrapper but
 * uses 60-second connect, read and write timeouts.
 */
package com.telnenor.motor_wrapper.repository.net

import com.telnenor.motor_wrapper.config.GlobalConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class FileRetrofitWrapper : MotorAbstractRetrofitWrapper(){

    override fun okHttpClientBuilder(): OkHttpClient.Builder {
        // The timeouts go on top of the parent builder, so the HeaderInterceptor added by
        // MotorAbstractRetrofitWrapper stays in place.
        var okHttpClient = super.okHttpClientBuilder().apply {
            connectTimeout(TIMEOUT_CONN, TimeUnit.SECONDS)
            readTimeout(READ_CONN, TimeUnit.SECONDS)
            writeTimeout(WRITE_CONN, TimeUnit.SECONDS)
        }
        return okHttpClient
    }

    companion object {
        val TIMEOUT_CONN = 60L
        val READ_CONN = 60L
        val WRITE_CONN = 60L

        /**
         * Created once and shared; MotorServiceWrapper builds FileService from it.
         */
        val mRetrofit: Retrofit by lazy {
            FileRetrofitWrapper().mRetrofit
        }
    }

    override fun apiBaseUrl(): String {
        return if (GlobalConfig.isDebug) "http://debug-server.example/api/" else "https://release-server.example/api/"
    }

}
