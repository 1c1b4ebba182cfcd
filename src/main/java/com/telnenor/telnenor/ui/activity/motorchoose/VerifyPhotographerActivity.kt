/*
 * Runs the photographer-verification form. On start it loads the statement text and its
 * explanation rows, and toasts any reason from an earlier application. Picking an image stores its
 * path in uploadPath. Submit needs that path: it uploads the file through FileService, then sends
 * the first returned file id with type to submitVerify. Success opens the submit-success page; a
 * VerifyEvent or a pending-review failure closes this screen.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.ApiVerifyDetail
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.choose.ApiVerifyStatment
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Photographer verification (type 2), opened from VerifyMotorActivity. Like VerifyDriverActivity it
 * shows the statement of this type and the reason of an earlier application, then uploads one
 * picked certificate photo and submits its id as certificate_img.
 */
class VerifyPhotographerActivity : TemplateBarActivity() {
    /**
     * The verification type sent with submit and getVerifyDetail; the statement request sends
     * type + 1, as the sibling screens do.
     */
    val type = 2
    /**
     * Backing list of stateAdapter; loadData appends to it and then notifies the adapter.
     */
    val statements = mutableListOf<String>()
    /**
     * Each row shows one explanation string in acivs_name.
     */
    val stateAdapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_choose_item_verify_statement, statements) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView.findViewById<TextView>(R.id.acivs_name)?.text = item
            }
        }
    /**
     * Local path of the picked image, null until onActivityResult stores one. The submit click
     * checks it before uploadImg dereferences it.
     */
    var uploadPath: String? = null

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VerifyPhotographerActivity::class.java))
        }
    }

    /**
     * Reuses the driver-verification layout, which is why the view ids below carry its amavd
     * prefix.
     */
    override fun addBodyView(): Any {
        return R.layout.app_motor_activity_verify_driver
    }

    override fun barTitle(): String {
        return "摄影师认证"
    }

    /**
     * Registers this activity on the event bus so that onVerifyevent can receive VerifyEvent.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * The success page posts VerifyEvent when it is left, which closes this form too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        finish()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
        // The statement and detail requests start together, and their answers can arrive in either
        // order.
        loadData()
        getVerifyDetail()
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.amavd_rcy_statement)?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = stateAdapter
            // With nested scrolling off, the enclosing layout does the scrolling.
            it.isNestedScrollingEnabled = false
        }
    }

    fun initListener() {
        findViewById<ImageView>(R.id.amavd_iv_pic)?.setOnClickListener {
            // The picked image is read back in onActivityResult under
            // PictureConfig.CHOOSE_REQUEST.
            ImagePickUtil.selectImg(mContext)
        }
        findViewById<RTextView>(R.id.amavd_rtv_summit)?.setOnClickListener {
            // A null, empty or blank path stops the submit with a toast, so uploadImg is reached
            // only with a path set.
            if (uploadPath.isNullOrBlank()) {
                mPackBaseActivity.showToast("请上传照片")
                return@setOnClickListener
            }
            uploadImg()
        }
    }

    fun loadData() {
        val map = HashMap<String, Any>()
        // With type 2, the statement request sends type 3.
        map["type"] = type + 1
        AppServiceWrapper.motorChooseService.getVerifyStatement(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiVerifyStatment>(this, this) {
                    override fun onFinalSuccess(data: ApiVerifyStatment) {
                        findViewById<RTextView>(R.id.amavd_tv_statement)?.text = data.statement
                        // A null explain list leaves the rows as they are.
                        data.explain?.let { statements.addAll(it) }
                        stateAdapter.notifyDataSetChanged()
                    }
                }
            )
    }

    /**
     * An earlier application of this type only tells its reason (for example why it was refused);
     * a new certificate photo is always uploaded.
     */
    fun getVerifyDetail() {
        val map = HashMap<String, Any>()
        map["type"] = type
        AppServiceWrapper.motorChooseService.getVerifyDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiVerifyDetail>(this, this) {
                    override fun onFinalSuccess(data: ApiVerifyDetail) {
                        if (!data.reason.isNullOrBlank()) {
                            mPackBaseActivity.showToast(data.reason)
                        }
                    }
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first picked image is kept; it is previewed and becomes the upload source.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val select = PictureSelector.obtainMultipleResult(data)
            if (select.isNotEmpty()) {
                uploadPath = ImagePickUtil.getImageBeanList(select)[0].path
                findViewById<ImageView>(R.id.amavd_iv_pic)?.let {
                    GlideWrapper.loadImage(it, mContext, uploadPath)
                }
            }
        }
    }

    /**
     * Uploads the picked photo to the file server, then submits the returned file id.
     */
    fun uploadImg() {
        // The non-null assertion relies on the submit click having already rejected a missing
        // path.
        val files = listOf(File(uploadPath!!))
        Log.d(TAG, "uploadImg: $uploadPath")
        // The upload Observable arrives through filesObservable, and only this callback subscribes
        // to it.
        FileService.uploadImageFilesObservableByPermissions(mContext, files, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                    object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                        this@VerifyPhotographerActivity,
                        this@VerifyPhotographerActivity
                    ) {
                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                            // Only the first returned file's id is submitted, matching the single
                            // file sent.
                            submit(data[0].id)
                        }
                    }
                )
            }
        })
    }

    /**
     * With type 2, the map sent is type=2 plus certificate_img set to the uploaded file's id.
     */
    fun submit(certificateImg: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["certificate_img"] = certificateImg
        AppServiceWrapper.motorChooseService.submitVerify(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                    override fun onFinalSuccess(data: Any) {
                        // This form stays open beneath the success page until VerifyEvent arrives.
                        VerifySubmitSuccessActivity.goIntent(mContext)
                    }

                    override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                        // The base failure handling runs first. The check then compares the server
                        // message text exactly, so any other wording leaves the form open.
                        super.onFinalFail(apiBase, e)
                        // A pending application of this type closes the form, as on the sibling
                        // screens.
                        if (apiBase?.msg == "你的认证正在审核中") {
                            finish()
                        }
                    }
                }
            )
    }
}
