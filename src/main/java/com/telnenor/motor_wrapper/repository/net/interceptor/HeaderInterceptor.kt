/*
 * Adds app and device headers to every outgoing OkHttp request, plus a user token whenever
 * GlobalConfig holds one, then passes the rebuilt request down the chain. The device and app
 * fields are lazy, so each is read once, on the first request through this instance, and reused
 * after that. The token is read again on every call, so a changed token applies from the next
 * request.
 */
package com.telnenor.motor_wrapper.repository.net.interceptor

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.pack.pack_import.component.subutils.PinyinUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    //渠道
    private val channel:String by lazy { "def channel" }
    // APP包名
    private val appPackageName:String by lazy { AppUtils.getAppPackageName() }
    // sdk版本号
    private val sdkVersionCode:Int by lazy { DeviceUtils.getSDKVersionCode() }
    // 安卓设备生产厂商（如：HUAWEI、OPPO、VIVO等）
    private val manufacturer:String by lazy { DeviceUtils.getManufacturer() }
    //设备ID
    private val androidId:String by lazy { DeviceUtils.getAndroidID() }
    // 运营商（中文转拼音）
    private val operatorName:String by lazy {
        // A null operator name becomes "none" before conversion, and a null conversion result also
        // falls back to "none", so the header is never null.
        val networkOperatorName = NetworkUtils.getNetworkOperatorName()
        PinyinUtils.ccs2Pinyin(networkOperatorName?:"none")?:"none"
    }
    // 系统版本号
    private val sdkVersionName:String by lazy { DeviceUtils.getSDKVersionName() }
    // 手机型号
    private val model:String by lazy { DeviceUtils.getModel() }
    // 版本号
    private val appVersionCode by lazy { AppUtils.getAppVersionCode() }
    // 版本名
    private val appVersionName by lazy { AppUtils.getAppVersionName() }
    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // With no token, the request goes out without a user-token header.
        GlobalConfig.token?.let {
            builder.addHeader("user-token", it)
            Log.d(TAG,"intercept: user-token added")
        }

        // addHeader appends and does not replace, so a header the caller already set under the
        // same name is sent twice.
        builder.addHeader("X-XX-AppPackageName", appPackageName)// 包名
        builder.addHeader("X-XX-SdkVersionCode", sdkVersionCode.toString())// sdk版本号
        builder.addHeader("X-XX-Manufacturer",manufacturer)//安卓制造商
        builder.addHeader("X-XX-DEVICE",androidId)
        builder.addHeader("X-XX-NET-PROVIDER",operatorName)
        builder.addHeader("X-XX-NET-ENV","det net type")// 网络环境
        builder.addHeader("X-XX-PLATFORM-SOURCE","ANDROID")// 来源
        builder.addHeader("X-XX-OS-VERSION",sdkVersionName)
        builder.addHeader("X-XX-DEVICE-NAME",model)
        builder.addHeader("X-XX-VERSION-CODE", appVersionCode.toString())
        builder.addHeader("X-XX-VERSION", appVersionName)
        builder.addHeader("X-XX-CHANNEL", channel)
        // The built copy replaces the original request for the rest of the chain, and the response
        // is returned unchanged.
        val response = chain.proceed(builder.build())
        return response
    }


    companion object {
        val TAG = HeaderInterceptor::class.java.simpleName
    }

}
