/*
 * Common Retrofit setup for the app's API wrappers. Each subclass gives the base URL, and each
 * client gets a HeaderInterceptor and a Gson converter from CustomerGsonConverterFactory. RxJava2
 * calls are subscribed on the io scheduler, so callers do not set a subscribe scheduler.
 */
package com.telnenor.motor_wrapper.repository.net

import com.blankj.utilcode.util.GsonUtils
import com.telnenor.motor_wrapper.repository.net.interceptor.HeaderInterceptor
import com.pack.pack_wrapper.repository.net.AbstractRetrofitWrapper

import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class MotorAbstractRetrofitWrapper : AbstractRetrofitWrapper(){

    override fun createBuilder(): Retrofit.Builder {
        var build = Retrofit.Builder()
            .baseUrl(apiBaseUrl())
            .addConverterFactory(CustomerGsonConverterFactory.create(GsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClientBuilder().build())
        return build
    }

    override fun okHttpClientBuilder(): OkHttpClient.Builder {
        var okHttpClient = super.okHttpClientBuilder().apply {
            addInterceptor(HeaderInterceptor())
        }
        return okHttpClient
    }
}
