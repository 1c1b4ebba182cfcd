/*
 * Lets a user pick a feedback type from a grid loaded from the server, optionally attach one
 * image, and submit the feedback with note and contact text. On init, types are fetched into
 * typeData and shown through FeedbackTypeAdapter, which stores the tapped title back here through
 * setChooseType. Tapping the image view opens the picker, and onActivityResult keeps the picked
 * path in uploadAvatarPath. On submit, an empty path sends the feedback at once with an empty
 * thumb. Otherwise the image is uploaded first and the returned path is passed to submit, which
 * closes the screen on success.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFeedbackType
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import io.reactivex.Observable

import java.io.File
import java.util.HashMap

import com.telnenor.telnenor.R
import kotlinx.android.synthetic.main.app_setting_activity_feedback.*

/**
 * 提交反馈页面
 */
class FeedbackActivity : TemplateBarActivity() {

    override fun addBodyView(): Any {
        return R.layout.app_setting_activity_feedback
    }

    // Title of the selected type, written by FeedbackTypeAdapter on a tap; null until one is
    // tapped.
    private var chooseType: String? = null

    // Local path of the picked image; a non-empty value makes the submit button upload before
    // sending.
    private var uploadAvatarPath: String? = null

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择图片返回
        if (data == null || requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) {
            return
        }
        val media = PictureSelector.obtainMultipleResult(data)
        // An empty result keeps any earlier pick unchanged.
        if (media.isEmpty()) return
        val imageFiles = ImagePickUtil.getImageBeanList(media)
        // Only the first picked image is kept, and each new pick replaces the previous one.
        uploadAvatarPath = imageFiles[0].path
        GlideWrapper.loadImage(asaf_iv_coverImage, getMContext(), uploadAvatarPath)
    }

    fun initView() {
        initRcyView()

        feedType()

        asaf_iv_coverImage.setOnClickListener {
            selectPicture()
        }

        asaf_rtv_summit.setOnClickListener {
            // Both branches end in submit: directly with "" as thumb, or via uploadImg once the
            // upload returns a path.
            if (getUploadAvatarPath().isNullOrEmpty()) {
                submit("")
            } else {
                uploadImg()
            }
        }
    }

    fun initRcyView() {
        // Three type cells per row.
        asaf_rcy_type.layoutManager = GridLayoutManager(getMContext(), 3)
        asaf_rcy_type.adapter = adapter
    }

    // Declared before adapter so it is already initialised when the adapter is built with it; the
    // adapter holds this same list, so feedType's addAll shows up after notifyDataSetChanged.
    private val typeData: MutableList<ApiFeedbackType> = mutableListOf()

    private val adapter = FeedbackTypeAdapter(this, R.layout.app_settle_item_shop_type, typeData)

    fun getChooseType(): String? {
        return chooseType
    }

    fun setChooseType(chooseType: String?) {
        this.chooseType = chooseType
    }

    fun getTypeData(): MutableList<ApiFeedbackType> {
        return typeData
    }

    fun getAdapter(): BaseQuickAdapter<ApiFeedbackType, BaseViewHolder> {
        return adapter
    }

    fun selectPicture() {
        ImagePickUtil.selectImg(getMContext())
    }

    fun uploadImg() {
        getRootContainer()
        uploadByCompress()
    }

    fun getUploadAvatarPath(): String? {
        return uploadAvatarPath
    }

    fun setUploadAvatarPath(uploadAvatarPath: String?) {
        this.uploadAvatarPath = uploadAvatarPath
    }

    private fun uploadByCompress() {
        // Reached only from the submit click after the path was checked non-empty, so the !! holds
        // on that route.
        val files = listOf(File(uploadAvatarPath!!))
        Log.d(getTAG(), "头像路径: $uploadAvatarPath")
        // FileService hands the upload observable back through the callback; this code then
        // subscribes to it with RxWrapper's scheduler setup.
        FileService.uploadImageFilesObservableByPermissions(
            getMContext(), files,
            object : FileService.Companion.PermissionsCallBack {
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@FeedbackActivity, this@FeedbackActivity) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                Log.d(getTAG(), "onFinalSuccess: $data")
                                // Only the first returned entry is used, matching the single file
                                // sent.
                                val imgUrl = data[0].path

                                submit(imgUrl)
                            }
                        })
                }
            }
        )
    }

    /**
     * 提交反馈
     */
    fun submit(path: String) {
        val params = HashMap<String, Any>()
        // A null or empty selection is sent as "", so feedback can be sent without choosing a
        // type.
        params["type"] = if (chooseType.isNullOrEmpty()) "" else chooseType.toString()
        // Body and contact are read from the input fields at the moment of submit.
        params["body"] = asaf_et_note.text
        params["thumb"] = path
        params["contact"] = asaf_et_phone.text
        AppServiceWrapper.getUserService().submitFeedback(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this@FeedbackActivity, this@FeedbackActivity) {
                override fun onFinalSuccess(data: Any) {
                    mPackBaseActivity.showToast("已反馈")
                    // The screen closes only on success; otherwise it stays open with the entered
                    // data.
                    finish()
                }
            })
    }

    fun feedType() {
        val params = HashMap<String, Any>()
        // An empty type is sent when requesting the list of types.
        params["type"] = ""
        AppServiceWrapper.getUserService().getFeedbackType(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFeedbackType>>(this@FeedbackActivity, this@FeedbackActivity) {
                override fun onFinalSuccess(data: List<ApiFeedbackType>) {
                    // Appends rather than replaces, so the list depends on this running once, as
                    // it does from initView.
                    typeData.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    companion object{
        /**
         * Starts this screen from any Context.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun barTitle(): String {
        return "提交反馈"
    }
}
