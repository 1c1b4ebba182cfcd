/*
 * Hosts a WebView page whose URL comes from the fragment arguments and bridges it to native image
 * upload. onInit finds the WebView, installs the URL-handling client, the JavaScript bridge and
 * default settings, then loads the URL. Alipay scheme links go to an external app, while other
 * navigation stays in the WebView. The page starts a pick by calling UploadPhoto on the bridge
 * named android. When an EventShopChatPicSelect arrives, its path is stored and uploaded, and the
 * first returned file path is passed to the page's UploadImg function.
 */
package com.telnenor.telnenor.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventShopChatPicSelect
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.webview.X5Utils

import io.reactivex.Observable

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class WebViewFragment : PackCommonBaseFragment() {
    override fun bindEventBus(): Boolean = true

    companion object {
        /**
         * The URL travels in the arguments bundle under KEY_VALUES1, the same key getBundleExtras
         * reads, so the two must change together.
         */
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                val bundle = Bundle()
                bundle.putString("KEY_VALUES1", url)
                arguments = bundle
            }
        }

    }

    lateinit var mUrl: String

    override fun getBundleExtras(bundle: Bundle?) {
        super.getBundleExtras(bundle)
        // A missing bundle or missing URL throws ParamsException instead of leaving the lateinit
        // mUrl unset.
        mUrl = bundle?.getString("KEY_VALUES1") ?: throw ParamsException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPicSelectEvent(event: EventShopChatPicSelect) {
        // The path must be stored before uploadPic runs, because uploadByCompress reads it from
        // this field rather than from the event.
        uploadAvatarPath = event.path
        uploadPic()
    }

    var webview: WebView? = null

    override fun onInit() {
        webview = mRootView.findViewById(R.id.mfwv_wv_webview)

        // The clients, bridge and settings are installed before the first load, so the initial
        // page already sees window.android and its links already go through paseUrl.
        initWebView()
        loadUrl(mUrl)
    }

    /**
     * @param url WebView中待处理的url
     *
     * @desc 支付宝链接交给外部应用打开，其他链接在当前WebView中加载
     */
    fun paseUrl(url: String?, view: WebView?): Boolean {
        url?.let {
            if (view == null) {
                return false
            }
            if (url.contains("alipays://platformapi") || url.contains("alipayqr://platformapi")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    mPackBaseActivity.startActivity(intent)
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "paseUrl: ", e)
                    return false
                }
            }
        }
        return false
    }

    fun initWebView() {
        webview?.webViewClient = object : WebViewClient() {
            // Newer Android versions call this overload and older ones call the String overload
            // below. Both defer to paseUrl, so the Alipay rule applies on either path.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (paseUrl(request?.url?.toString(), view)) return true

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (paseUrl(url, view)) return true

                return false
            }

        }
        webview?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
            }
        }
        // The bridge is exposed under the name android, so page script calls
        // window.android.UploadPhoto(). Only methods marked @JavascriptInterface are reachable
        // from the page.
        webview?.addJavascriptInterface(MyJavascriptInterface(mContext), "android")
        // The !! relies on onInit having already assigned webview from the layout.
        X5Utils.setDefWebviewSetting(mContext, webview!!)
    }

    fun loadUrl(url: String) {
        webview?.loadUrl(url)
    }

    /**
     * 选择头像
     */
    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    var uploadAvatarPath: String? = null

    /**
     * 上传头像
     */
    fun uploadPic() {
        uploadByCompress()
    }

    /**
     * 上传所选图片，成功后把地址回传给网页
     */
    private fun uploadByCompress() {
        // Requires uploadAvatarPath to be non-null. In this class it is set only by
        // onPicSelectEvent, so calling uploadPic before any pick throws.
        val listOf = listOf(File(uploadAvatarPath!!))
        Log.d(TAG, "头像路径: $uploadAvatarPath")
        // FileService handles the permission step and then hands back the upload observable
        // through filesObservable. The request is subscribed only inside that callback.
        FileService.uploadImageFilesObservableByPermissions(mContext, listOf, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(mPackBaseActivity, mPackBaseActivity) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $data")
                                // JSONObject.quote turns the path into a quoted, escaped
                                // JavaScript string literal, so quotes or backslashes in it cannot
                                // break the injected call. Only the first uploaded file's path is
                                // returned to the page.
                                webview?.loadUrl("javascript:UploadImg(${JSONObject.quote(data[0].path)})")
                            }
                        }
                )
            }
        })
    }

    /**
     * Holds the Context passed in rather than the fragment, and only opens the image picker. Calls
     * from the page arrive on the WebView's JavaBridge thread, not the main thread. The fragment's
     * upload starts only when an EventShopChatPicSelect is received.
     */
    class MyJavascriptInterface(val context: Context) {
        @JavascriptInterface
        fun UploadPhoto() {
            Log.d("WebViewFragment", "UploadPhoto:")
            ImagePickUtil.selectImg(context)
        }
    }

    override fun layoutId(): Int = R.layout.motor_fragment_web_view
}
