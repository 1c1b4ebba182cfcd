/*
 * Uploads a verification photo for the type passed under "KEY_ID" and submits it for review. On
 * start it fetches statement text, requested with type + 1, and any existing verification detail,
 * requested with type itself. The user picks an image through ImagePickUtil, and onActivityResult
 * stores its path in uploadPath and shows a preview. On submit, an existing detail image is sent
 * again by id when nothing new was picked. Otherwise the file goes through FileService first and
 * the returned id is submitted. A successful submit opens VerifySubmitSuccessActivity, and a
 * VerifyEvent on EventBus closes this screen.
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

class VerifyDriverActivity : TemplateBarActivity() {
    /**
     * Read from the "KEY_ID" extra, defaulting to 0. It picks which field submit fills and is sent
     * with every request.
     */
    var type = 0
    /**
     * Backing list of stateAdapter. loadData appends to it in place and notifies, so the adapter
     * keeps seeing the same list object.
     */
    val statements = mutableListOf<String>()
    val stateAdapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_choose_item_verify_statement, statements) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView.findViewById<TextView>(R.id.acivs_name)?.text = item
            }
        }
    /**
     * Stays null until a picture is picked. Each later pick overwrites it.
     */
    var uploadPath: String? = null
    override fun getIntentExtras(intent: Intent) {
        type = intent.getIntExtra("KEY_ID", 0)
    }

    override fun addBodyView(): Any {
        return R.layout.app_motor_activity_verify_driver
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        finish()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
        // The two requests are started one after the other and complete independently. Neither
        // response waits for the other.
        loadData()
        getVerifyDetail()
    }


    fun initView() {
        findViewById<RecyclerView>(R.id.amavd_rcy_statement)?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = stateAdapter
            it.isNestedScrollingEnabled = false
        }
    }

    fun initListener() {
        findViewById<ImageView>(R.id.amavd_iv_pic)?.setOnClickListener {
            selectPicture()
        }
        findViewById<RTextView>(R.id.amavd_rtv_summit)?.setOnClickListener {
            // A picked picture is required unless a loaded verification detail already has an
            // image, which is then submitted again.
            if (uploadPath.isNullOrBlank() && apiVerifyDetail?.driving_img == null) {
                mPackBaseActivity.showToast("请上传照片")
                return@setOnClickListener
            }
            uploadImg()
        }
    }

    fun loadData() {
        val map = HashMap<String, Any>()
        // Unlike the other requests, the statement request shifts the type by one: type 0 is sent
        // as 1 and type 3 as 4.
        map["type"] = type + 1
        AppServiceWrapper.motorChooseService.getVerifyStatement(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiVerifyStatment>(
                    this,
                    this
                ) {
                    override fun onFinalSuccess(data: ApiVerifyStatment) {
                        findViewById<RTextView>(R.id.amavd_tv_statement)?.let {
                            it.text = data.statement
                        }
                        // addAll appends to whatever the list already holds, then
                        // notifyDataSetChanged redraws the statement rows.
                        statements.addAll(data.explain)
                        stateAdapter.notifyDataSetChanged()
                    }
                }
            )

    }

    /**
     * path carries an Int file id, either driving_img from the loaded detail or the id returned by
     * the upload. Only types 0 and 3 add an image field. For example, type 3 with id 42 sends
     * {type=3, fender_img=42}, while any other type sends only type.
     */
    fun submit(path: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        if (type == 0) { //行驶证
            map["driving_img"] = path
        } else if (type == 3) { //车辆两侧
            map["fender_img"] = path
        }
        AppServiceWrapper.motorChooseService.submitVerify(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<Any>(
                    this,
                    this
                ) {
                    override fun onFinalSuccess(data: Any) {
                        VerifySubmitSuccessActivity.goIntent(mContext)
                    }

                    override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                        // The base handling runs first. The screen is then closed only when
                        // apiBase is non-null and msg equals that exact text.
                        super.onFinalFail(apiBase, e)
                        if (apiBase?.msg == "你的认证正在审核中") { //当时是提交失败 也得关闭
                            finish()
                        }
                    }
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only for the picker's request code with RESULT_OK and a non-null intent. A
        // cancelled pick keeps the earlier uploadPath and preview.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val select = PictureSelector.obtainMultipleResult(data)
            if (select.isNotEmpty()) {
                val imageInfoList = ImagePickUtil.getImageBeanList(select)
                // Only the first selected image is kept, even if several come back.
                uploadPath = imageInfoList[0].path
                findViewById<ImageView>(R.id.amavd_iv_pic)?.let {
                    GlideWrapper.loadImage(it, mContext, uploadPath)
                }
            }
        }
    }

    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    fun uploadImg() {
        uploadByCompress()
    }

    /**
     * 已有认证图片则直接提交，否则将所选图片上传至文件服务器后提交
     */
    private fun uploadByCompress() {
        // A newly picked picture takes priority. Without one, the existing detail's driving_img
        // is sent for every type, and submit files it under driving_img or fender_img.
        if (uploadPath.isNullOrEmpty() && apiVerifyDetail?.driving_img != null) {
            apiVerifyDetail?.let {
                submit(it.driving_img)
            }
            return
        }
        if (uploadPath.isNullOrEmpty()) {
            mPackBaseActivity.showToast("请上传图片")
            return
        }
        // A one-element file list is built from the picked path. FileService hands the upload
        // observable to the callback below, which subscribes to it on the scheduler from
        // rxObSchedulerHelper.
        val files = listOf(File(uploadPath))
        Log.d(TAG, "图品路径: $uploadPath")
        val permissionsCallBack = object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                    object :
                        ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                            this@VerifyDriverActivity,
                            this@VerifyDriverActivity
                        ) {
                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                            Log.d(TAG, "onFinalSuccess: $data")
                            // The id of the first uploaded image becomes the value submit files
                            // under driving_img or fender_img.
                            submit(data[0].id)
                        }
                    }
                )
            }
        }
        //上传文件
        FileService.uploadImageFilesObservableByPermissions(mContext, files, permissionsCallBack)
    }


    companion object {
        fun goIntent(context: Context, key: Int) {
            val intent = Intent(context, VerifyDriverActivity::class.java)
            // The key is stored under "KEY_ID", the same name getIntentExtras reads into type.
            intent.putExtra("KEY_ID", key)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until getVerifyDetail succeeds. Until then the submit button needs a freshly
     * picked picture.
     */
    var apiVerifyDetail: ApiVerifyDetail? = null
    fun initDataView() {
        apiVerifyDetail?.let {
            findViewById<ImageView>(R.id.amavd_iv_pic)?.let { ivPic ->
                GlideWrapper.loadImage(ivPic, mContext, it.driving_img_info)
            }
        }
    }

    fun getVerifyDetail() {
        val map = HashMap<String, Any>()
        map["type"] = type
        AppServiceWrapper.motorChooseService.getVerifyDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiVerifyDetail>(
                    this,
                    this
                ) {
                    override fun onFinalSuccess(data: ApiVerifyDetail) {
                        // The detail is stored before initDataView runs, because that method reads
                        // apiVerifyDetail rather than taking data as a parameter.
                        apiVerifyDetail = data
                        // The server-supplied reason is shown as a toast every time a detail
                        // loads.
                        mPackBaseActivity.showToast(data.reason)
                        initDataView()
                    }
                }
            )
    }

    override fun barTitle(): String {
        return "照片认证"
    }
}
