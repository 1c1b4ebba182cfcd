/*
 * Shows and edits the logged-in user's profile, filling each row from the detail held by
 * GlobalConfig. onInit fills the rows in initView, then wires the save button and avatar tap in
 * initListener. The pickers and the two EventBus handlers write choices into row texts and into
 * the fields mTriple and carId, which are read back when saving. Saving takes one of two paths. If
 * onActivityResult stored a picked avatar path, uploadByCompress uploads that file first and then
 * calls uploadUserinfo with the returned path; otherwise uploadUserinfo runs directly.
 * uploadUserinfo posts the form, swaps in the returned token, reloads the user detail and
 * finishes.
 */
package com.telnenor.telnenor.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.ApiToken
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.model.event.EventUpdateNickname
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventMyCarGarageChoose
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.motorchoose.MyCarGarageActivity
import com.telnenor.telnenor.ui.activity.setting.CommonInputActivity
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.OnSingleOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerCommonWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import java.io.File
import kotlinx.android.synthetic.main.app_user_activity_userinfo.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : TemplateBarActivity() {
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Stays null until the address picker reports a choice; while null, uploadUserinfo sends the
     * stored address unchanged.
     */
    var mTriple: Triple<String, String, String>? = null

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override fun barTitle(): String {
        return "个人资料"
    }

    override fun addBodyView(): Any? {
        return R.layout.app_user_activity_userinfo
    }

    //上传头像
    var uploadAvatarPath: String? = null

    /**
     * Resolved on first use, which is in initView during onInit; with no stored user detail this
     * throws NoLoginException instead of showing an empty form.
     */
    private val apiuser: ApiUserDetail by lazy {
        GlobalConfig.getApiUserDetail() ?: throw NoLoginException("请先登录")
    }

    //车库选中
    var carId: String = ""

    //地址选中
    var province: String = ""
    var city: String = ""
    var area: String = ""

    //地址选择器
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        // Built on the first tap of the address row, then reused; a selection updates the three
        // address fields, mTriple and the row text together.
        PickerAddressWrapper.loadAddressPickerWrapper(
                mContext,
                object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
                    override fun onOptionsSelect(
                            options1: PickerAddressItem,
                            options2: PickerAddressItem,
                            options3: PickerAddressItem
                    ) {
                        Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                        province = options1.item
                        city = options2.item
                        area = options3.item

                        // mTriple, not province/city/area, is what uploadUserinfo reads for the
                        // address parameter.
                        mTriple = Triple(options1.item, options2.item, options3.item)

                        mTriple?.let {
                            // For picked items A, B and C the row shows "A-B-C", the same format
                            // uploadUserinfo sends.
                            auaui_ciw_address.rightTextView.text = "${it.first}-${it.second}-${it.third}"
                        }
                    }
                })
    }

    //性别选择器
    val mGenderPickerView by lazy {
        // Only changes the row text; the sex value is derived from that text at save time.
        PickerCommonWrapper.getSinglePicker(mContext, listOf("男", "女"), "选择性别", onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
            override fun onOptionsSelect(options1: String, index: Int) {
                auaui_ciw_gender.rightTextView.text = options1
            }
        })
    }

    //感情状态选择器
    val mMaritalPickerView by lazy {
        // The list order matches oneself_feeling values 0 to 3, both when the row is filled in
        // initView and when uploadUserinfo maps the text back.
        PickerCommonWrapper.getSinglePicker(mContext, listOf("单身", "恋爱", "结婚", "离异"), "选择感情状态", onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
            override fun onOptionsSelect(options1: String, index: Int) {
                auaui_ciw_marital_status.rightTextView.text = options1
            }
        })
    }

    /**
     * 我的车库选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMyCarGarageChoose(event: EventMyCarGarageChoose) {
        // carId is kept so that uploadUserinfo adds car_plate only when a car was chosen on this
        // screen.
        auaui_ciw_my_garage.rightTextView.text = event.name
        carId = event.id
    }

    /**
     * 用户名字更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNameUpdate(event: EventUpdateNickname) {
        // The row text is the nickname that saving sends, so an update here changes what is
        // uploaded.
        auaui_ciw_nickname.rightTextView.text = event.name
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // initView must run before initListener's click handlers can read the rows it fills.
        super.onInit(savedInstanceState)

        initView()

        initListener()
    }

    private fun initListener() {
        // With a picked avatar, the image upload runs first and saving follows from its success
        // callback; otherwise the profile is saved at once without head_img.
        barRightText.setOnClickListener {
            uploadAvatarPath?.let {
                uploadHeadImg()
            } ?: run {
                //这里直接上传用户信息
                val nickName = auaui_ciw_nickname.rightTextView.text.toString()
                val gender = auaui_ciw_gender.rightTextView.text.toString()
                // "男" maps to "1"; any other row text, including "女", maps to "2".
                val sex = if (gender == "男") "1" else "2"
                uploadUserinfo(nickName, sex, apiuser.birthday)
            }
        }

        // The chosen image comes back through onActivityResult, which stores it for the next save.
        auaui_riv_head.setOnClickListener {
            selectPicture()
        }
    }

    private fun initView() {
        // The bar's right text is used as the save button.
        barRightText.visibility = View.VISIBLE
        barRightText.text = "保存"

        auaui_riv_head.loadImage(
                mContext,
                apiuser.head_img
        )

        // Shows user_nickname, or user_name when there is none; tapping opens CommonInputActivity
        // with the current nickname.
        auaui_ciw_nickname.initCommonView2(
                "昵称", apiuser.user_nickname ?: (apiuser.user_name), View.OnClickListener {
            val bundle = Bundle()
            bundle.putString(CommonInputActivity.BUNDLE_KEY_TITLE, "修改昵称")
            bundle.putString(CommonInputActivity.BUNDLE_KEY_CONTENT, apiuser.user_nickname)
            CommonInputActivity.goIntent(mContext, bundle)
        }, showRight = true, maxLenTv = 12
        )

        auaui_ciw_gender.initCommonView2(
                "性别", if (apiuser.sex == 1) "男" else "女", View.OnClickListener {
            KeyboardUtils.hideSoftInput(mPackBaseActivity)
            mGenderPickerView.show()
        }, showRight = true
        )

        // The mobile row has an empty click handler, and its value is not among the saved
        // parameters.
        auaui_ciw_mobile.initCommonView2(
                "手机号", apiuser.mobile, View.OnClickListener {
        }, showRight = true, maxLenEt = 11, inputType = 2
        )

        // Hides the keyboard before the picker opens, so it does not cover the wheel.
        auaui_ciw_address.initCommonView2(
                "所在地", apiuser.address ?: "", View.OnClickListener {
            KeyboardUtils.hideSoftInput(mPackBaseActivity)
            mAddressPicker.show()
        }, showRight = true, maxLenTv = 14
        )

        auaui_ciw_drive_age.initCommonView2("驾龄", apiuser.driving_years, View.OnClickListener {

        }, showRight = false
        )

        auaui_ciw_word_to_self.rightEditView.hint = "暂无"
        // These two rows hold editable text that uploadUserinfo reads directly; the hint shows
        // when no text was stored.
        auaui_ciw_word_to_self.initCommonView2("给自己的话",
                null, View.OnClickListener {

        }, showRight = true, rightEt = apiuser.autograph ?: "", maxLenEt = 15
        )

        auaui_ciw_word_to_others.rightEditView.hint = "暂无"
        auaui_ciw_word_to_others.initCommonView2("给所有骑士的话",
                null, View.OnClickListener {

        }, showRight = false, rightEt = apiuser.other_word ?: "", maxLenEt = 15
        )

        // the saved status (oneself_feeling 0-3), 单身 when none was saved
        auaui_ciw_marital_status.initCommonView2("情感状态",
                listOf("单身", "恋爱", "结婚", "离异").getOrNull(apiuser.oneself_feeling?.toIntOrNull() ?: 0) ?: "单身", View.OnClickListener {
            KeyboardUtils.hideSoftInput(mPackBaseActivity)
            mMaritalPickerView.show()
        }, showRight = true
        )

        // The chosen car comes back through onEventMyCarGarageChoose rather than an activity
        // result.
        auaui_ciw_my_garage.initCommonView2("我的车库",
                apiuser.authentication_name ?: "", View.OnClickListener {
            MyCarGarageActivity.goIntent(mContext)

        }, showRight = false
        )
    }

    /**
     * 上传用户信息
     */
    fun uploadUserinfo(nickname: String, sex: String, birthday: String?, head_img: String? = null) {
        // Builds the form from the current row texts and fields, then posts it and chains a reload
        // of the user detail.
        val params = HashMap<String, Any>()
        params["user_nickname"] = nickname
        //所在地
        mTriple?.let {
            // A picked A, B, C becomes "A-B-C".
            val address = "${it.first}-${it.second}-${it.third}"
            params["address"] = address
        } ?: run {
            // Without a new pick the stored address is resent, or an empty string if none exists.
            params["address"] = apiuser.address ?: ""
        }
        params["sex"] = sex
        //给自己的话
        val autograph = auaui_ciw_word_to_self.rightEditView.text
        params["autograph"] = autograph
        //给所有骑士的话
        val other_word = auaui_ciw_word_to_others.rightEditView.text
        params["other_word"] = other_word
        //车库
        if (carId.isNotEmpty()) {
            params["car_plate"] = carId
        }
        //情感状态
        auaui_ciw_marital_status.rightTextView.text.let {
            // Row text that is none of the four states adds no oneself_feeling key.
            if (it == "单身") {
                params["oneself_feeling"] = 0
            } else if (it == "恋爱") {
                params["oneself_feeling"] = 1
            } else if (it == "结婚") {
                params["oneself_feeling"] = 2
            } else if (it == "离异") {
                params["oneself_feeling"] = 3
            }
        }
        //出生日期
        // a user who never set it sends none (a null value would make the request fail)
        birthday?.let { params["birthday"] = it }

        // head_img is only passed from the avatar upload callback; a plain save leaves it out.
        head_img?.let {
            params["head_img"] = it
        }

        AppServiceWrapper.userService.uploadUserinfo(params)
                .flatMap {
                    val flatMap: Observable<ApiBase<LocalUserInfo>>
                    // Only a successful save goes on to refresh the token and fetch the full
                    // detail; the refreshed token has to be stored before updateFinalUserInfo
                    // runs.
                    if (it.isSuccess) {
                        val token = ApiToken()
                        // The user is unchanged, so the token keeps the logged-in user's id,
                        // which updateFinalUserInfo sends to fetch the detail.
                        token.id = GlobalConfig.getLocalUserInfo()?.apiToken?.id ?: 0
                        // The new user_token comes from the save response, or an empty string when
                        // the response lacks one.
                        token.user_token = it.data?.userinfo?.user_token ?: ""
                        GlobalConfig.updateTempApiToken(token)
                        GlobalConfig.getLocalUserInfo()?.apiToken = token
                        flatMap = UserViewModel.updateFinalUserInfo()
                    } else {
                        // A failed save is wrapped as an error result, so the subscriber's error
                        // handling runs and no detail fetch happens.
                        flatMap = Observable.just(ApiBase.newErrorIns(it))
                    }
                    flatMap
                }
                .compose(RxWrapper.rxObSchedulerHelper<ApiBase<LocalUserInfo>>())
                .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>(this, this) {
                    // Runs only after both the save and the detail reload succeed; it shows a
                    // message, passes the new data to UserViewModel and closes the screen.
                    override fun onFinalSuccess(data: LocalUserInfo) {
                        Log.d(TAG, "onFinalSuccess: ")
                        post("修改成功")
                        UserViewModel.onUpdate(data)
                        finish()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result that returned OK with data is handled; other results leave the
        // avatar unchanged.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            val mediaResult: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            if (mediaResult.isNotEmpty()) {
                var resultList = ImagePickUtil.getImageBeanList(mediaResult)
                // Only the first selected image is used; storing its path switches the next save
                // to the upload path.
                uploadAvatarPath = resultList[0].path

                // Previews the local file at once, before any upload.
                auaui_riv_head.loadImage(
                        mContext,
                        uploadAvatarPath
                )
            }
        }
    }

    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    /**
     * 上传头像
     */
    fun uploadHeadImg() {
        rootContainer
        uploadByCompress()
    }

    /**
     * 文件上传 压缩版本
     */
    private fun uploadByCompress() {
        // Called only from the save button when uploadAvatarPath is set, so the path is non-null
        // here.
        val files = listOf(File(uploadAvatarPath))
        Log.d(TAG, "头像路径: $uploadAvatarPath")
        // The upload observable is supplied through the callback, so the upload runs only after
        // the wrapper hands it over.
        FileService.uploadImageFilesObservableByPermissions(mContext,
                files,
                object : FileService.Companion.PermissionsCallBack {
                    override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                        uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper<ApiBase<List<ApiFileImage>>>())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@UserInfoActivity, this@UserInfoActivity) {
                                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                                        Log.d(TAG, "onFinalSuccess: $data")
                                        //这里直接上传用户信息
                                        val nickName = auaui_ciw_nickname.rightTextView.text.toString()
                                        val gender = auaui_ciw_gender.rightTextView.text.toString()
                                        val sex = if (gender == "男") "1" else "2"
                                        // Uses the first returned image's path as head_img, with
                                        // the same nickname and sex derivation as the direct save.
                                        uploadUserinfo(nickName, sex, apiuser.birthday, data.get(0).path)
                                    }
                                })
                    }
                }
        )

    }
}
