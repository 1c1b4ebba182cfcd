package com.pack.pack_wrapper.repository.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * One Retrofit per subclass, built on first use from apiBaseUrl() and okHttpClientBuilder().
 */
abstract class AbstractRetrofitWrapper {

    val mRetrofit: Retrofit by lazy { createBuilder().build() }

    abstract fun apiBaseUrl(): String

    open fun createBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(apiBaseUrl())
        .client(okHttpClientBuilder().build())

    /**
     * The setting SERVER_PROPERTY (a system property such as http://127.0.0.1:8080) sends every
     * request to that server instead of the host the code names, with path and query kept.
     */
    open fun okHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(20, TimeUnit.SECONDS)
        writeTimeout(20, TimeUnit.SECONDS)
        addInterceptor { chain ->
            val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()
                ?: return@addInterceptor chain.proceed(chain.request())
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    companion object {
        const val SERVER_PROPERTY = "app.server"
    }
}
