/*
 * Handles a QR scan result. A URL result is first tried as a shop or hotel link and is otherwise
 * opened in a web view; a scan that failed to decode shows a toast. goStoreDetail reads the path
 * and the id query parameter and requests details through AppServiceWrapper.driveService. On
 * success it opens QrVipActivity for an available item and QrVipFailActivity otherwise. Both
 * functions sit in the companion object and hold no state between calls.
 */
package com.telnenor.telnenor.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.RegexUtils
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.model.api.drive.ApiHotel
import com.telnenor.telnenor.model.api.drive.ApiMaintenanceShop
import com.telnenor.telnenor.model.local.user.QrVipModel
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.QrVipActivity
import com.telnenor.telnenor.ui.activity.user.QrVipFailActivity
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.pack.pack_wrapper.wrapper.webview.X5Utils

class QrViewModel : BaseViewModel() {

    companion object {

        val TAG = "QrViewModel"


        /**
         * Acts only when data is non-null, requestCode is 1 and the intent carries extras. A
         * result_type of 1 whose string RegexUtils accepts as a URL is routed onward, a
         * result_type of 2 shows the toast, and every other case does nothing.
         */
        fun handleQrResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
            data?.let { intent ->
                if (requestCode == 1) {
                    val bundle = intent.extras
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            val result = bundle.getString("result_string")

                            Log.d(TAG, "handleQrResult: ")

                            if (RegexUtils.isURL(result)) {

                                // goStoreDetail returns true as soon as it has started a request,
                                // without waiting for the response, so the web view opens only for
                                // URLs it does not route.
                                if (goStoreDetail(context, result)) {
                                    return
                                }
                                //跳h5
                                X5Utils.openSystemWebView(context, result ?: "")

                            }

                        } else if (bundle.getInt("result_type") == 2) {
                            SmartToastWrapper.show("解析二维码失败")
                        }
                    }
                }
            }
        }

        /**
         * Returns true only when the URL parses, has a path and an id parameter, and the path
         * contains wash or cars. Because wash is checked first, a path containing both goes to the
         * maintenance shop request. For example, a wash link with id=5 sends aid 5, plus the
         * longitude and latitude when location permission is granted.
         */
        fun goStoreDetail(context: Context, url: String?): Boolean {
            val parseUrl = ResourcesUtilsWrapper.uriParse(url)
            parseUrl?.let {
                it.path?.let { path ->
                    it.getQueryParameter("id")?.let { id ->
                        val hasLocationPermissions = GlobalConfig.hasLocationPermissions()

                        val currentLocation = GlobalConfig.getCurrentLocation()

                        // The current location is always read, but it is added to the query only
                        // when location permission is granted.
                        val queryMap = kotlin.collections.HashMap<String, Any>().apply {
                            put("aid", id)
                            if (hasLocationPermissions) {
                                put("longitude", currentLocation.longitude)
                                put("latitude", currentLocation.latitude)
                            }
                        }

                        if (path.contains("wash")) {
                            Log.d(TAG, "parseUrl: ${id},${url}")
                            AppServiceWrapper.driveService.getMaintenanceShopDetail(queryMap)
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiMaintenanceShop>(null, null) {
                                    override fun onFinalSuccess(t: ApiMaintenanceShop) {
                                        // isAvailable decides between the VIP screen, which
                                        // receives the converted QrVipModel, and the failure
                                        // screen.
                                        if (t.isAvailable()) {
                                            QrVipActivity.goIntent(
                                                context, QrVipModel.apiMaintenanceShop2QrVipModel(t)
                                            )
                                        }else{
                                            QrVipFailActivity.goIntent(context)
                                        }
                                    }
                                })

                            return true
                        } else if (path.contains("cars")) {
                            // A path with cars but no wash requests hotel details with the same
                            // query map.
                            AppServiceWrapper.driveService.getHotelDetail(queryMap)
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiHotel>(null, null) {
                                    override fun onFinalSuccess(t: ApiHotel) {
                                        if (t.isAvailable()) {
                                            QrVipActivity.goIntent(context, QrVipModel.apiHotel2QrVipModel(t))
                                        }else{
                                            QrVipFailActivity.goIntent(context)
                                        }
                                    }
                                })

                            return true
                        }


                    }
                }

            }
            return false
        }

    }


}
