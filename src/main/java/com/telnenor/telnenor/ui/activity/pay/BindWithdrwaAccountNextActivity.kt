/*
 * Edits one withdrawal account binding: real name, account id and a QR code image. On start it
 * fetches the saved binding for the account type derived from the title, fills in the fields, and
 * keeps the current QR code URL in httpUrl. Picking an image stores its local path in
 * uploadAvatarPath. On submit, that file is uploaded first and the returned path is sent as
 * qrcode; if no image was picked, httpUrl is sent instead. Both the fetch and the submit derive
 * account_type in the same way: 2 when the title is "绑定支付宝", 1 otherwise.
 */
package com.telnenor.telnenor.ui.activity.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.pay.ApiBindWithdraw
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import io.reactivex.Observable

import java.io.File

import kotlinx.android.synthetic.main.app_user_activity_bind_withdrwa_account_next.*

class BindWithdrwaAccountNextActivity : TemplateBarActivity() {


    // Stays null until an image is picked. Whether it is null decides if submit uploads a file
    // first.
    var uploadAvatarPath: String? = null
    var title = ""
    // Stays empty until the fetch succeeds. If the user submits before that, without picking an
    // image, qrcode is sent as an empty string.
    var httpUrl = ""


    // The title is required. Starting the screen without the KEY_VALUES1 extra throws
    // ParamsException.
    override fun getIntentExtras(intent: Intent) {
        title = intent.getStringExtra("KEY_VALUES1") ?: throw ParamsException()

    }

    companion object {
        fun goIntent(context: Context, title: String) {
            val intent = Intent(context, BindWithdrwaAccountNextActivity::class.java)
            // This key must match the one read in getIntentExtras.
            intent.putExtra("KEY_VALUES1", title)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String {
        return title
    }

    override fun addBodyView() = R.layout.app_user_activity_bind_withdrwa_account_next

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()

        // The fetch is asynchronous. When it returns, it overwrites whatever is in the name and
        // account fields at that moment.
        getBIndinfo()

    }


    fun initView() {

        // Any title other than the exact Alipay string gets the WeChat label.
        if (title == "绑定支付宝") {
            auabwan_et_account_pre.text = "支付宝账号"
        } else {
            auabwan_et_account_pre.text = "微信账号"
        }


        auabwan_iv_coverImage.setOnClickListener {
            selectPicture()
        }

        auabwan_rtv_summit.setOnClickListener {
            // A picked image takes priority: it is uploaded, and the uploaded path replaces the
            // fetched QR code URL.
            if (null == uploadAvatarPath) {
                submit(httpUrl)
            } else {
                uploadImg()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles a successful picker result that carries data. A cancelled pick leaves the
        // earlier selection unchanged.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            //接收图片
            val images = PictureSelector.obtainMultipleResult(data)
            // Only the first picked image is used.
            if (images.isNotEmpty()) {
                uploadAvatarPath = ImagePickUtil.getImageBeanList(images)[0].path
                //显示图片
                GlideWrapper.loadImage(auabwan_iv_coverImage, mContext, uploadAvatarPath)
            }

        }
    }

    fun getBIndinfo() {

        val params = hashMapOf<String, Any>()
        // For example, the title "绑定微信" gives account_type 1, and "绑定支付宝" gives 2.
        params["account_type"] = if (title == "绑定支付宝") 2 else 1
        AppServiceWrapper.getPayService()
            .getBindWithdrawAccount(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiBindWithdraw>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: ApiBindWithdraw) {



                    auabwan_et_name.setText(data.true_name)
                    auabwan_et_account.setText(data.account_id)
                    GlideWrapper.loadImage(auabwan_iv_coverImage, mContext, data.qrcode)

                    // Kept so that submitting without a new image sends the current QR code again.
                    httpUrl = data.qrcode

                }
            })


    }

    fun submit(path: String) {
        val params = hashMapOf<String, Any>()
        params["true_name"] = auabwan_et_name.text
        params["qrcode"] = path
        params["account_type"] = if (title == "绑定支付宝") 2 else 1
        // Every submit sends is_default as 0.
        params["is_default"] = 0
        params["account_id"] = auabwan_et_account.text
        AppServiceWrapper.getPayService()
            .bindWithdrawAccount(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {


                    // The screen closes only after the server accepts the binding. On error it
                    // stays open.
                    finish()
                }
            })


    }


    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }


    // Delegates to uploadByCompress.
    fun uploadImg() {

        //压缩
        uploadByCompress()
    }


    private fun uploadByCompress() {
        // Only reached from the submit handler after it has checked that uploadAvatarPath is not
        // null.
        val uploadFiles = listOf(File(uploadAvatarPath))
        Log.d(TAG, "头像路径: $uploadAvatarPath")
        // The upload Observable arrives through the callback, so the subscription is made inside
        // it, not right after this call.
        FileService.uploadImageFilesObservableByPermissions(mContext, uploadFiles,
                object : FileService.Companion.PermissionsCallBack {
                    override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                        uploadImageFilesObservable
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object :
                                        ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@BindWithdrwaAccountNextActivity, this@BindWithdrwaAccountNextActivity) {
                                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                                        Log.d(TAG, "onFinalSuccess: $data")

                                        // Submits with the first uploaded file's path as qrcode,
                                        // so the binding request runs only after the upload
                                        // succeeds.
                                        submit(data[0].path)
                                    }
                                })
                    }

                })

    }


}
