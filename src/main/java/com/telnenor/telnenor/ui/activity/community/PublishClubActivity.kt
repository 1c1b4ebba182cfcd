/*
 * Collects a club's name, intro, region and two images, then sends them to create a group. Each
 * image tap opens a picker tagged with a request code. onActivityResult previews the first picked
 * file, and postFile uploads it and saves the returned id in mHeadImageUrl or mCoverImageUrl
 * according to that same code. The address picker fills mTriple and the location label. Submit
 * checks the fields and both ids, builds the params map, posts ClubSynEvent on success and closes
 * the screen.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ClubSynEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import java.io.File
import kotlinx.android.synthetic.main.app_community_activity_publish_club.*
import org.greenrobot.eventbus.EventBus

class PublishClubActivity : TemplateBarActivity() {

    /**
     * The two request codes keep head and cover apart through the picker result, the preview and
     * the upload callback.
     */
    companion object {
        const val CODE_HEADIMAGE = 1
        const val CODE_COVERIMAGE = 2
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, PublishClubActivity::class.java))
        }
    }

    /**
     * Holds the uploaded file's id, not a URL. It stays null until an upload succeeds, and submit
     * refuses to send while it is null.
     */
    var mHeadImageUrl: Int? = null
    var mCoverImageUrl: Int? = null
    /**
     * Built lazily on the first tap of the location label. A selection stores all three levels in
     * mTriple but shows only the first two, for example "A-B" from (A, B, C).
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(
                mContext,
                false,
                object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
                    override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                        Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                        mTriple = Triple(options1.item, options2.item, options3.item)
                        mTriple?.let {
                            acapc_tv_local.text = "${it.first}-${it.second}"
                        }
                    }
                }

        )
    }
    /**
     * Stays null until the picker reports a selection. Submit adds province and city only when it
     * is set.
     */
    var mTriple: Triple<String, String, String>? = null
    override fun barTitle(): String = "创建俱乐部"
    override fun addBodyView(): Any = R.layout.app_community_activity_publish_club
    /**
     * initView runs before initListener, so anything it sets up is in place before the click
     * handlers are attached.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {

        acapc_tv_local.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            mAddressPicker.show()
        }
        acapc_iv_headImage.setOnClickListener {
            ImagePickUtil.selectImg(mContext, requestCode = CODE_HEADIMAGE)
        }
        acapc_iv_coverImage.setOnClickListener {
            ImagePickUtil.selectImg(mContext, requestCode = CODE_COVERIMAGE)
        }
        acapc_rtv_summit.setOnClickListener {
            val clubName = acapc_et_name.text.trim().toString()
            val clubIn = acapc_ret_intro.text.toString().trim()
            val clubLo = acapc_tv_local.text.trim().toString()
            val clubHe = mHeadImageUrl
            val clubCo = mCoverImageUrl
            if (clubName.isEmpty()) return@setOnClickListener showToast("请输入俱乐部名字")
            // This check reads the label text, not mTriple. The province and city keys below are
            // added on their own null check.
            if (clubLo.isEmpty()) return@setOnClickListener showToast("请选择俱乐部位置")
            if (clubHe == null) return@setOnClickListener showToast("请选择俱乐部头像")
            if (clubCo == null) return@setOnClickListener showToast("请选择俱乐部封面")
            // Takes a local copy so the same selection is read for both keys.
            val mTri = mTriple
            val params = HashMap<String, Any>()
            params["name"] = clubName
            params["info"] = clubIn
            params["thumb"] = clubHe
            params["photo"] = clubCo
            mTri?.let {
                params["province"] = it.first
                params["city"] = it.second
                // Area is always sent as an empty string, and the third picker level is dropped.
                params["area"] = ""
            }
            AppServiceWrapper.imService.createGroup(params)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this@PublishClubActivity, this@PublishClubActivity) {
                        // Runs only after the create call succeeds. It shows a message, posts
                        // ClubSynEvent and then finishes. On failure the screen stays open with
                        // its inputs.
                        override fun onFinalSuccess(data: Void) {
                            post("提交成功！")
                            EventBus.getDefault().post(ClubSynEvent())
                            finish()
                        }
                    })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns null when nothing was picked or the pick was cancelled, which skips both preview
        // and upload.
        // The picker was started with CODE_HEADIMAGE or CODE_COVERIMAGE, so the request-code
        // check is skipped (null) and the code routes the result below.
        val imageBeans = ImagePickUtil.getImageBeansWrapper(data, resultCode, null)
        imageBeans?.let {
            // Only the first picked image is used for both the preview and the upload.
            val path = it[0].path
            when (requestCode) {
                CODE_HEADIMAGE -> {
                    GlideWrapper.loadImage(acapc_iv_headImage, mContext, path)
                }
                CODE_COVERIMAGE -> {
                    GlideWrapper.loadImage(acapc_iv_coverImage, mContext, path)
                }
            }
            // The upload starts after the preview for any request code. If the upload fails, the
            // preview stays but the id field keeps its previous value, which may be null.
            postFile(path, requestCode)
        }
    }


    /**
     * The upload observable arrives only through filesObservable, after FileService handles
     * permissions. The requestCode captured here decides which id field the result fills, and any
     * other code leaves both unchanged.
     */
    fun postFile(path: String, requestCode: Int) {
        Log.d(TAG, "postFile: $path")
        FileService.uploadImageFilesObservableByPermissions(mContext,
                imageFiles = listOf(File(path)),
                permissionsCallBack = object : FileService.Companion.PermissionsCallBack {
                    override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                        uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@PublishClubActivity, this@PublishClubActivity) {
                                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                                        Log.d(TAG, "onFinalSuccess: $data")
                                        // One file is sent, so the first returned entry carries
                                        // its id. Picking again for the same slot replaces the id
                                        // only once the new upload succeeds.
                                        data[0].apply {
                                            when (requestCode) {
                                                CODE_HEADIMAGE -> {
                                                    mHeadImageUrl = id
                                                }
                                                CODE_COVERIMAGE -> {
                                                    mCoverImageUrl = id
                                                }
                                            }
                                        }

                                    }
                                })
                    }
                })
    }

    /**
     * Left empty; the views are set up by the layout and by initListener.
     */
    private fun initView() {

    }
}
