/*
 * Lets the user compose and publish a community post in one of three modes, chosen by an integer
 * intent extra: information, teaching or photo. The mode decides the screen title, the category
 * labels, which fields are visible and which publish endpoint is called. On submit, the form is
 * checked and the category text is mapped to a numeric genre. Media is then uploaded first, and
 * publish runs only from the upload callback. Images go through a multi-file upload whose ids are
 * joined into a comma list; a video goes through an upload-parameter request that either leads to
 * a storage upload or reuses an existing file id. A successful publish shows a message, posts a
 * PublishSyn event carrying the mode and finishes the activity.
 */
package com.telnenor.telnenor.ui.activity.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.ApiUploadParam
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoType
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.MotorServiceWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.adapter.ImageAdapter
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.VideoThumbnailLoader
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.OnSingleOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerCommonWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerTimeWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.app_community_activity_common_publish.*
import org.greenrobot.eventbus.EventBus

class PublishCommonActivity : TemplateBarActivity() {

    /**
     * goIntent starts this screen with KEY_TYPE set; the value must be one of these three
     * constants, or getIntentExtras throws.
     */
    companion object {
        const val TYPE_INFO = 1
        const val TYPE_TECH = 2
        const val TYPE_MEDIA = 3

        fun goIntent(context: Context, type: Int) {
            val intent = Intent(context, PublishCommonActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            context.startActivity(intent)
        }
    }

    //0代表图片 1代表视频
    var infoMediaType = 0
    /**
     * Stays -1 until getIntentExtras reads KEY_TYPE; barTitle, typeTitle, typeList and getRealType
     * all branch on it.
     */
    var mType: Int = -1
    var mCoverImageUrl: String = ""
    /**
     * Lazy single-choice picker over typeList(); the chosen string is written into acatp_tv_type,
     * which the submit handler reads back, trims and passes to getRealType.
     */
    val mTypePicker by lazy {
        PickerCommonWrapper.getSinglePicker(
            mContext, typeList(), typeTitle(),
            onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
                override fun onOptionsSelect(options1: String, options2: Int) {
                    acatp_tv_type.text = options1
                }
            })
    }

    /**
     * Lazy area picker; each selection replaces mTriple and shows its first two items joined by a
     * dash. publishInfo sends the second item as city_name, and publishMedia uses the first and
     * second items as province and city.
     */
    val mAddressPicker by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext, false, object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
            override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                mTriple = Triple(options1.item, options2.item, options3.item)
                mTriple?.apply {
                    acatp_tv_area.text = "$first-$second"
                }
            }
        })
    }

    /**
     * Null until the area picker reports a selection.
     */
    var mTriple: Triple<String, String, String>? = null

    /**
     * Rejects a missing extra (default -1) and any value outside the three modes with
     * ParamsException, so once this returns mType holds one of the three constants.
     */
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mType = intent.getIntExtra("KEY_TYPE", -1)
        if (mType == -1) {
            throw ParamsException()
        }
        if (mType != TYPE_INFO && mType != TYPE_TECH && mType != TYPE_MEDIA) {
            throw ParamsException()
        }
    }

    /**
     * The else branch throws, matching the check in getIntentExtras.
     */
    override fun barTitle(): String {
        return when (mType) {
            TYPE_INFO -> {
                "发布资讯"
            }
            TYPE_TECH -> {
                "发布教学"
            }
            TYPE_MEDIA -> {
                "发布照片"
            }
            else -> {
                throw ParamsException()
            }
        }
    }

    /**
     * Heading for the category picker, and also reused as the heading of the album picker.
     */
    internal fun typeTitle(): String {
        return when (mType) {
            TYPE_INFO -> {
                "发布分类"
            }
            TYPE_TECH -> {
                "教学分类"
            }
            TYPE_MEDIA -> {
                "发布类型"
            }
            else -> {
                throw ParamsException()
            }
        }
    }

    /**
     * The INFO entries carry spaces around the text, and they reach getRealType only after the
     * submit handler trims them: " 我要出租 " becomes "我要出租" and maps to 3. The first entry is also
     * the default shown in initView, and for TYPE_MEDIA it is the entry that makes publishMedia
     * use the picked area.
     */
    internal fun typeList(): List<String> {
        return when (mType) {
            TYPE_INFO -> {
                listOf(" 地区", " 二手商品", " 我要出租 ", " 我要租车 ")
            }
            TYPE_TECH -> {
                listOf("骑行攻略", "视频教程")
            }
            TYPE_MEDIA -> {
                listOf("追焦", "静态")
            }
            else -> {
                throw ParamsException()
            }
        }
    }

    override fun addBodyView(): Any {
        return R.layout.app_community_activity_common_publish
    }

    /**
     * Handles the results of both pickers. Only RESULT_OK with a non-empty selection does
     * anything, and the request code decides whether the selection feeds the image grid or becomes
     * the single video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                val pic = File(selectList[0].realPath)
                Log.d(TAG, "onActivityResult: media" + selectList[0].path + "=======" + pic.absolutePath + "=====" + pic.length())
                // The lists are refilled in place rather than reassigned, because imageAdapter was
                // constructed with these same list references.
                if (requestCode == imageAdapter.CHOOSE_MORE) {
                    mShopSelectImageList.clear()
                    mShopSelectImageList.addAll(selectList)
                    // The picker returns the whole selection, so the beans are rebuilt from it; the
                    // empty "add" placeholder is added again only while there is room, capping the
                    // grid at 9 cells.
                    mShopImageBeans.clear()
                    mShopImageBeans.addAll(ImagePickUtil.getImageBeanList(selectList))
                    if (mShopImageBeans.size < 9) {
                        mShopImageBeans.add(ImageBean())
                    }
                    imageAdapter.notifyDataSetChanged()
                } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    videoList.clear()
                    mSelectVideoList.clear()
                    mSelectVideoList.addAll(selectList)
                    val file = File(selectList[0].realPath)
                    videoBean.filename = selectList[0].fileName
                    videoBean.mimeType = selectList[0].mimeType
                    videoBean.duration = selectList[0].duration
                    videoBean.filemd5 = EncryptUtils.encryptMD5File2String(file)
                    videoBean.filesize = file.length()
                    videoBean.path = selectList[0].realPath
                    videoList.add(file)
                    refreshVideo()
                }
            }
        }
    }

    /**
     * Comma-separated ids of the images to publish. It is rebuilt by uploadShopMorePic and is also
     * the value that uploadVideo and uploadToALiyun pass to publish.
     */
    var moreIds: String = ""
    /**
     * Splits the grid into images already on the server and local files. Beans whose path starts
     * with http contribute their existing id, and the path-less placeholder is skipped. After the
     * upload the new ids are appended and publish runs; for example, remote images with ids 5 and
     * 8 plus one local file returned as id 12 give moreIds "5,8,12".
     */
    fun uploadShopMorePic(title: String, content: String, finalType: Int, money: String) {
        moreIds = ""
        val fileList = mutableListOf<File>()
        mShopImageBeans.forEach { imageBean ->
            if (!imageBean.path.isNullOrEmpty()) {
                if (imageBean.path!!.startsWith("http")) {
                    if (moreIds.isNullOrEmpty()) {
                        moreIds += imageBean.id.toString()
                    } else {
                        moreIds += "," + imageBean.id.toString()
                    }
                } else {
                    fileList.add(File(imageBean.path))
                }
            }
        }
        if (fileList.size == 0) {
            return
        }
        // The upload observable arrives through a permissions callback, and publish is reached
        // only from its onFinalSuccess handler.
        FileService.uploadImageFilesObservableByPermissions(getMContext(), fileList, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@PublishCommonActivity, this@PublishCommonActivity) {
                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                            Log.d(TAG, "onFinalSuccess: $data")
                            data.forEach { itemData ->
                                if (moreIds.isNullOrEmpty()) {
                                    moreIds += itemData.id.toString()
                                } else {
                                    moreIds += "," + itemData.id.toString()
                                }
                            }
                            publish(title, content, moreIds, finalType, money)
                        }
                    })
            }
        })
    }

    /**
     * Asks the file service for upload parameters using the video's metadata. The reply is routed
     * in onFinalFail by its code, and onFinalSuccess does nothing.
     */
    fun uploadVideo(title: String, content: String, finalType: Int, money: String, videoFileName: String, videoFileMd5: String, videoFileSize: Long, videoMime: String, videoDuration: Long) {
        val params = hashMapOf<String, Any>()
        params["filename"] = videoFileName
        params["filemd5"] = videoFileMd5
        params["filesize"] = videoFileSize
        params["mimeType"] = videoMime
        params["duration"] = videoDuration
        MotorServiceWrapper.fileService.getUploadParams(params).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiUploadParam>(this@PublishCommonActivity, this@PublishCommonActivity) {
                override fun onFinalSuccess(data: ApiUploadParam) {

                }

                // The upload parameters arrive through the failure path: 200 means upload to OSS, 304 means the file already exists
                override fun onFinalFail(apiBase: ApiBase<ApiUploadParam>?, e: Throwable?) {
                    // Any other code, or a null body, gets the wrapper's default failure handling.
                    if (apiBase!=null&&apiBase.code()==200){
                        uploadToALiyun(apiBase.data,title,content,finalType,money)
                    }else if (apiBase!=null&&apiBase.code()==304){
                        publish(title,content,moreIds,finalType,money,apiBase.data.id)
                    }else{
                        super.onFinalFail(apiBase, e)
                    }
                }

            })
    }

    /**
     * Posts videoList to paras.host with the policy, key, access key id, signature and callback
     * fields from the server reply, then publishes with the id of the first returned file as
     * videoId.
     */
    fun uploadToALiyun(paras: ApiUploadParam, title: String, content: String, finalType: Int, money: String) {
        val params = hashMapOf<String, Any>()
        params["policy"] = paras.aliyunData.policy
        params["key"] = paras.aliyunData.key
        params["OSSAccessKeyId"] = paras.aliyunData.OSSAccessKeyId
        params["signature"] = paras.aliyunData.signature
        params["callback"] = paras.aliyunData.callback
        FileService.uploadFilesObservableByPermissions(paras.host, params, videoList, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@PublishCommonActivity, this@PublishCommonActivity) {
                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                            Log.d(TAG, "onFinalSuccess: $data")
                            publish(title, content, moreIds, finalType, money, data[0].id)
                        }
                    })
            }
        })
    }

    /**
     * Backing list for the image grid: the picked images as ImageBeans plus, when there are fewer
     * than nine, a trailing path-less add placeholder.
     */
    val mShopImageBeans: MutableList<ImageBean> = mutableListOf()
    /**
     * The raw picker selection, handed to imageAdapter together with the bean list.
     */
    var mShopSelectImageList = mutableListOf<LocalMedia>()

    val imageAdapter: ImageAdapter by lazy { ImageAdapter(mShopImageBeans, mContext, mShopSelectImageList) }

    /**
     * Metadata of the chosen video. An empty path means no video, which refreshVideo shows as the
     * add icon and submit rejects.
     */
    var videoBean: ImageBean = ImageBean()
    var mSelectVideoList: ArrayList<LocalMedia> = arrayListOf()
    /**
     * Files for the storage upload; onActivityResult clears it before adding, so it holds at most
     * one entry.
     */
    var videoList: ArrayList<File> = ArrayList()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }


    /**
     * Shows the first category as the default selection and lays the image grid out in three
     * columns, which gives three rows at the nine-image cap. It then sets labels and visibility
     * per mode; TYPE_MEDIA hides the content field and starts loading albums for the album picker.
     */
    private fun initView() {
        //初始化图片选择
        acatp_iv_choose_image.setImageDrawable(getKDrawable(R.drawable.gou_seleted))
        macatp_rcy_img.layoutManager = GridLayoutManager(getMContext(), 3)
        macatp_rcy_img.adapter = imageAdapter
        acatp_tv_type.text = typeList().firstOrNull() ?: ""
        when (mType) {

            TYPE_INFO -> {
                acatp_tv_typeTitle.text = "发布分类"
                acatp_tv_headImageTitle.text = "封面图"

                acatp_ll_otherContiner.visibility = View.GONE
                acatp_fl_area.visibility = View.VISIBLE
                acatp_fl_time.visibility = View.GONE
                acatp_fl_albulm.visibility=View.GONE
                acatp_ll_info_media_choose.visibility = View.VISIBLE
                acatp_tv_headImageTitle.visibility=View.GONE

            }
            TYPE_TECH -> {
                acatp_tv_typeTitle.text = "教学分类"
                acatp_tv_headImageTitle.text = "封面图/视频"
                acatp_fl_area.visibility = View.GONE
                acatp_fl_time.visibility = View.GONE
                acatp_fl_albulm.visibility=View.GONE
                acatp_ll_info_media_choose.visibility = View.GONE
                acatp_tv_headImageTitle.visibility=View.VISIBLE
            }
            TYPE_MEDIA -> {
                acatp_tv_typeTitle.text = "发布类型"
                acatp_tv_headImageTitle.text = "照片"


                acatp_ll_info_media_choose.visibility = View.GONE
                acatp_tv_headImageTitle.visibility=View.VISIBLE
                acacp_et_content.visibility=View.GONE
                getAlbum()
            }
        }
    }

    /**
     * Album picked in mAlbulmStrPicker; while it is null, publishMedia sends chase_id "0".
     */
    var apiZhuiJiaoType: ApiZhuiJiaoType? = null

    /**
     * albums and albumsStr are filled together by getAlbum in the same order, so an index into
     * albumsStr also indexes albums.
     */
    val albums: MutableList<ApiZhuiJiaoType> by lazy { ArrayList<ApiZhuiJiaoType>() }
    val albumsStr by lazy { ArrayList<String>() }
    /**
     * Lazy picker over the album names, titled with typeTitle(). The selected index picks the
     * matching ApiZhuiJiaoType.
     */
    val mAlbulmStrPicker by lazy {
        PickerCommonWrapper.getSinglePicker(
            mContext, albumsStr, typeTitle(),
            onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
                override fun onOptionsSelect(options1: String, options2: Int) {
                    acatp_tv_albulm.text = options1
                    apiZhuiJiaoType = albums[options2]
                }
            })
    }

    /**
     * The two chooser rows switch infoMediaType and swap which of the image grid and the video box
     * is visible, leaving both selections in place.
     */
    private fun initListener() {
        acatp_ll_choose_video.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                infoMediaType = 1
                macatp_rcy_img.visibility = View.GONE
                macatp_rl_video.visibility = View.VISIBLE
                acatp_iv_choose_video.setImageDrawable(getKDrawable(R.drawable.gou_seleted))
                acatp_iv_choose_image.setImageDrawable(getKDrawable(R.drawable.gou_unseleted))
            }
        })
        acatp_ll_choose_image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                infoMediaType = 0
                macatp_rcy_img.visibility = View.VISIBLE
                macatp_rl_video.visibility = View.GONE
                acatp_iv_choose_video.setImageDrawable(getKDrawable(R.drawable.gou_unseleted))
                acatp_iv_choose_image.setImageDrawable(getKDrawable(R.drawable.gou_seleted))

            }
        })
        // Deleting clears only videoBean.path; refreshVideo then shows the add icon, and submit
        // asks for a video again.
        macatp_iv_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                videoBean.path = ""
                refreshVideo()

            }
        })
        // Opens the picker for a single video, passing the current selection.
        macatp_iv_video_image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ImagePickUtil.selectImg(getMContext(), mSelectVideoList, 1, PictureMimeType.ofVideo())
            }
        })
        acatp_fl_area.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(getMPackBaseActivity())
                mAddressPicker.show()
            }
        })
        acatp_fl_albulm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(getMPackBaseActivity())
                mAlbulmStrPicker.show()
            }
        })
        acatp_tv_type.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(getMPackBaseActivity())
                mTypePicker.show()
            }
        })
        acatp_fl_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showTimePick(acatp_tv_time)
            }
        })
        // Checks run in order and stop at the first failure with a toast: title, content (skipped
        // for TYPE_MEDIA), price (skipped for TYPE_INFO), area and album where required, a known
        // genre, and finally selected media.
        acacp_rtv_summit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val typeStr = acatp_tv_type.text.toString().trim()
                val topic = acacp_et_title.text.toString()
                val content = acacp_et_content.text.toString()
                val money = acacp_et_money.text.toString()
                val finalType = getRealType(typeStr)
                if (topic.isEmpty()) {
                    showToast("请输入标题")
                    return
                }
                // TYPE_MEDIA's content field is hidden in initView, so content is not required
                // there.
                if (mType != TYPE_MEDIA) {
                    if (content.isEmpty()) {
                        showToast("请输入内容")
                        return
                    }
                }
                // TYPE_INFO's publish request sends no price.
                if (money.isEmpty() && mType != TYPE_INFO) {
                    showToast("请输入金额（免费输入0）")
                    return
                }
                // && binds tighter than ||, so this reads as (TYPE_MEDIA with genre 3, the "追焦"
                // category) or any TYPE_INFO post. For example, TYPE_MEDIA with "静态" (genre 4)
                // skips the area and album checks.
                if (mType == TYPE_MEDIA && finalType == 3 || mType == TYPE_INFO) {
                    if (acatp_tv_area.text.isNullOrEmpty()) {
                        showToast("请选择地区")
                        return
                    }
                    if (mType == TYPE_MEDIA && acatp_tv_albulm.text.isNullOrEmpty()) {
                        showToast("请选择相册")
                        return
                    }
                }
                if (finalType == null) {
                    showToast("发布类型错误")
                    return
                }
                if (infoMediaType == 0) {
                    // A grid holding just one path-less bean contains only the add placeholder,
                    // meaning no image was picked.
                    if (mShopImageBeans.size == 1 && mShopImageBeans[0].path.isNullOrEmpty()) {
                        showToast("请上传图片")
                        return
                    }
                    uploadShopMorePic(topic, content, finalType, money)
                } else {
                    if (videoBean.path.isNullOrEmpty()) {
                        showToast("请上传视频")
                        return
                    }
                        uploadVideo(topic,content,finalType,money,videoBean.filename,videoBean.filemd5,videoBean.filesize,videoBean.mimeType,videoBean.duration)
                }
            }
        })
    }

    /**
     * Routes to the endpoint for the current mode. coverImageUrl carries the comma-joined image id
     * string, and videoId defaults to 0; only publishInfo receives videoId.
     */
    fun publish(title: String, content: String, coverImageUrl: String, finalType: Int, money: String, videoId: Int = 0) {
        when (mType) {
            TYPE_INFO -> {
                publishInfo(title, content, coverImageUrl, finalType,videoId)
            }

            TYPE_TECH -> {
                publishTech(title, content, coverImageUrl, finalType, money)
            }

            TYPE_MEDIA -> {
                publishMedia(coverImageUrl, title, money, finalType)
            }
        }
    }

    /**
     * Image mode sends the id list as atlas_url with type 1, and video mode sends video_id with
     * type 2. An unset area sends an empty city_name.
     */
    private fun publishInfo(title: String, content: String, coverImageUrl: String, finalType: Int,videoId:Int=0) {
        val params = hashMapOf<String, Any>()
        params["title"] = title
        params["content"] = content
        if (infoMediaType == 0) {
            params["atlas_url"] = coverImageUrl
            params["type"] = 1
        }else{
            params["video_id"]=videoId
            params["type"]=2
        }
        params["recommend"] = 0
        params["city_name"]=mTriple?.second ?:""
        params["genre"] = finalType

        AppServiceWrapper.communityService.infoPublish(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this@PublishCommonActivity, this@PublishCommonActivity) {
                // On success the screen shows a message, posts PublishSyn with the current mode
                // and closes; the other two publish methods end the same way.
                override fun onFinalSuccess(data: Void) {
                    post("发布成功！")
                    EventBus.getDefault().post(PublishSyn(mType))
                    finish()
                }
            })
    }


    /**
     * Sends the id list as atlas and the entered amount as price, as text.
     */
    private fun publishTech(title: String, content: String, coverImageUrl: String, finalType: Int, money: String) {
        val params = hashMapOf<String, Any>()
        params["title"] = title
        params["content"] = content
        params["atlas"] = coverImageUrl
        params["recommend"] = 0
        params["genre"] = finalType
        params["price"] = money
        AppServiceWrapper.communityService.techPublish(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this@PublishCommonActivity, this@PublishCommonActivity) {
                override fun onFinalSuccess(data: Void) {
                    post("发布成功！")
                    EventBus.getDefault().post(PublishSyn(mType))
                    finish()
                }
            })
    }

    /**
     * The picked area is used only when the shown category equals the first entry of typeList;
     * otherwise province and city come from the app's current global address. For example, "追焦"
     * uses mTriple and "静态" uses the global address. time is the text written by showTimePick.
     */
    private fun publishMedia(ids: String, title: String, money: String, finalType: Int) {
        val province=if (acatp_tv_type.text==typeList()[0]){mTriple?.first}else{GlobalConfig.getCurrApiApiGlobalAddress()?.province}
        val city =if (acatp_tv_type.text==typeList()[0]){mTriple?.second}else{GlobalConfig.getCurrApiApiGlobalAddress()?.name}
        val params = hashMapOf<String, Any>()
        params["ids"] = ids
        params["title"] = title
        params["is_type"] = finalType
        params["province"] = province.toString()
        params["city"] = city.toString()
        params["time"] = acatp_tv_time.text
        params["chase_id"] = if (apiZhuiJiaoType == null) "0" else apiZhuiJiaoType?.aid.toString()
        params["price"] = money
        AppServiceWrapper.communityService.publishMedia(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this@PublishCommonActivity, this@PublishCommonActivity) {
                override fun onFinalSuccess(data: Any) {
                    post("发布成功！")
                    EventBus.getDefault().post(PublishSyn(mType))
                    finish()
                }
            })

    }

    /**
     * Maps the trimmed category text to the genre number sent to the server: INFO gives 1 to 4,
     * TECH gives 1 or 2, and MEDIA gives 3 or 4. Text that is not in the current mode's list
     * returns null, which the submit handler rejects.
     */
    private fun getRealType(type: String): Int? {
        return when (mType) {
            TYPE_INFO -> {
                when (type) {
                    "地区" -> {
                        1
                    }
                    "二手商品" -> {
                        2
                    }
                    "我要出租" -> {
                        3
                    }
                    "我要租车" -> {
                        4
                    }
                    else -> {
                        null
                    }
                }
            }
            TYPE_TECH -> {
                when (type) {
                    "骑行攻略" -> {
                        1
                    }
                    "视频教程" -> {
                        2
                    }
                    else -> {
                        null
                    }
                }
            }
            TYPE_MEDIA -> {
                when (type) {
                    "追焦" -> {
                        3
                    }
                    "静态" -> {
                        4
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Appends the server's albums and their names to the two parallel lists. Nothing clears the
     * lists first, so each call adds to what is already there.
     */
    fun getAlbum() {
        val param = hashMapOf<String, Any>()
        param["aa"] = ""
        AppServiceWrapper.photoService.getZhuisuType(param)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiZhuiJiaoType>>(getMPackBaseActivity(), getMPackBaseActivity()) {
                override fun onFinalSuccess(data: List<ApiZhuiJiaoType>) {
                    albums.addAll(data)
                    albums.map {
                        albumsStr.add(it.name)
                    }
                }
            })
    }

    /**
     * Writes the picked moment into textView in the yyyy-MM-dd HH:mm format; publishMedia sends
     * that text as time.
     */
    fun showTimePick(textView: TextView) {
        KeyboardUtils.hideSoftInput(getMPackBaseActivity())
        PickerTimeWrapper.getDefaultTimePicker(getMContext(), object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val time = TimeUtils.millis2String(date!!.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
                textView.text = time
            }
        }, true)
            .show()
    }

    /**
     * An empty path shows the add icon and hides the delete button with INVISIBLE, which keeps its
     * layout space. Otherwise the thumbnail is taken from the video file at videoBean.path.
     */
    fun refreshVideo() {
        if (TextUtils.isEmpty(videoBean.path)) {
            macatp_iv_video_image.setImageDrawable(getKDrawable(R.drawable.app_common_add))
            macatp_iv_delete.visibility = View.INVISIBLE
        } else {
            val file = File(videoBean.path!!)
            Log.d(TAG, "refreshVideo: ${videoBean.path}==========${file.isFile}=====${file.name}")
            val videoThumb = VideoThumbnailLoader.getVideoThumb2(videoBean.path, 1)
            macatp_iv_video_image.setImageBitmap(videoThumb)
            macatp_iv_delete.visibility = View.VISIBLE
        }
    }
}
