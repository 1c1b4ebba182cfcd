/*
 * Collects a mall merchant application: text fields, chosen shop types, a province-city-area
 * triple from a picker, an optional map point and four images, then uploads the images and posts
 * the form. EventBus handlers write map and shop-type choices into fields that the submit path
 * reads later. Each image slot sets chooseType before opening the picker, so onActivityResult
 * knows which path to fill. A submit tap runs the checks, then uploadByCompress sends the four
 * files in a fixed order, and its success passes the returned ids to submit, which builds the
 * request map and opens the success screen.
 */
package com.telnenor.telnenor.ui.activity.settle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.ApiShopType
import com.telnenor.motor_wrapper.model.event.EventShopTypeChoosed
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonSettledBottomWidget
import com.telnenor.motor_wrapper.ui.widget.CommonSettledTopWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventMapChoose
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.drive.MapMarkerChooseActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifySubmitSuccessActivity
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Form state lives in fields that event handlers, click listeners and picker callbacks write, and
 * that submit reads at the end.
 */
class SettleShopMallActivity : TemplateBarActivity() {
    override fun addBodyView(): Any {
        return R.layout.app_settle_activity_settle_shop_mall
    }

    override fun barTitle(): String {
        return "商城商家入驻"
    }

    /**
     * Any VerifyEvent closes this screen; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        finish()
    }

    /**
     * Stores the chosen point for submit and overwrites the detail address text with event.locStr,
     * replacing anything typed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoactionLatLng(event: EventMapChoose) {
        latLngCHoosed = LatLng(event.latitude, event.longitude);
        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).adressdetailEditView.setText(event.locStr)
        Log.i(TAG, "onLoactionLatLng:" + latLngCHoosed?.longitude + " ")
    }

    /**
     * This shares its name with the VerifyEvent handler, but EventBus dispatches by parameter
     * type, so each receives only its own event. The list is replaced, not appended to, and then
     * the tag strings are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: EventShopTypeChoosed) {
        apiShopTypes.clear()
        apiShopTypes.addAll(event.apiShopTypes)
        doTags()
    }

    /**
     * Stays null until a map event arrives; submit adds coordinates only when it is set.
     */
    var latLngCHoosed: LatLng? = null
    /**
     * Reading tags before doTags has run throws UninitializedPropertyAccessException, so submit
     * must stay behind the shop-type check.
     */
    lateinit var tags: String
    lateinit var tagStr: String
    /**
     * Set only by the address picker, together with province, city and area.
     */
    var mTriple: Triple<String, String, String>? = null

    /**
     * Joins ids and names with commas in list order. For example, types with ids 3 and 7 named A
     * and B give tags "3,7" and tagStr "A,B". An empty list gives two empty strings.
     */
    fun doTags() {
        tagStr = ""
        tags = ""
        apiShopTypes.forEach { apiShopType ->

            if (tags.isEmpty()) {
                tags += apiShopType.storeclass_id.toString()
            } else {
                tags += "," + apiShopType.storeclass_id.toString()
            }

            if (tagStr.isEmpty()) {
                tagStr += apiShopType.storeclass_name
            } else {
                tagStr += "," + apiShopType.storeclass_name
            }

        }

        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopTypeextView.setText(tagStr)
    }

    companion object {
        /**
         * Starts the screen with no extras, so all form state begins empty.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, SettleShopMallActivity::class.java))
        }
    }

    /**
     * The picker sets all three together. Only province is checked before submit, and city and
     * area are not read elsewhere here.
     */
    var province = ""
    var city = ""
    var area = ""
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * The base init runs first, then views are adjusted, then listeners are attached.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    fun initView() {
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).run {
            // The bottom widget is shared. This form hides its shop section and uses only the
            // logo, ID and licence images.
            shopLayout.visibility = View.GONE
        }
    }

    fun initListener() {
        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopLocationLayout.setOnClickListener {
            // Hides the keyboard so the picker is not covered.
            KeyboardUtils.hideSoftInput(it)
            // First access builds the lazy picker; later taps reuse it.
            mAddressPicker.show()
        }

        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopLocationDetalLayout.setOnClickListener {
            MapMarkerChooseActivity.goIntent(context = getMContext())
        }

        // Checks run top to bottom, and the first failing one shows its toast and stops. The
        // upload starts only when every text field, the shop type, the address and all four image
        // paths are present.
        findViewById<RTextView>(R.id.asassm_rtv_summit).setOnClickListener {
            // isNullOrBlank treats text that is only whitespace as missing.
            if (findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).nameEditView.text.isNullOrBlank()) {
                mPackBaseActivity.showToast("名字必填")
                return@setOnClickListener
            } else if (findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).phoneEditView.text.isNullOrBlank()) {
                mPackBaseActivity.showToast("手机必填")
                return@setOnClickListener
            } else if (findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).iDEditView.text.isNullOrBlank()) {
                mPackBaseActivity.showToast("身份证必填")
                return@setOnClickListener
            } else if (findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopNameEditView.text.isNullOrBlank()) {
                mPackBaseActivity.showToast("店铺名字必填")
                return@setOnClickListener
            } else if (apiShopTypes.isEmpty()) {
                // tags is only set once a type was chosen; submit sends it as storeclass_id.
                mPackBaseActivity.showToast("店铺类型必选")
                return@setOnClickListener
            } else if (province.isNullOrBlank() || findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).adressdetailEditView.text.isNullOrBlank()) {
                mPackBaseActivity.showToast("地址必填")
                return@setOnClickListener
            } else if (uploadLogoPath.isNullOrEmpty()) {
                mPackBaseActivity.showToast("店铺logo必传")
                return@setOnClickListener
            } else if (uploadIDNagativePath.isNullOrEmpty()) {
                mPackBaseActivity.showToast("身份证正面必传")
                return@setOnClickListener
            } else if (uploadIDPositivePath.isNullOrEmpty()) {
                mPackBaseActivity.showToast("身份证反面必传")
                return@setOnClickListener
            } else if (uploadShopPath.isNullOrEmpty()) {
                mPackBaseActivity.showToast("营业执照必传")
                return@setOnClickListener
            }
            uploadByCompress()
        }



        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopTypeLayout.setOnClickListener {
            ShopTypeActivity.goIntent(context = getMContext())
        }


        // Slots map to 1 logo, 2 ID front, 3 ID back, 4 licence. Because chooseType is one shared
        // field, the result goes to the slot tapped last.
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).logoImg.setOnClickListener {
            chooseType = 1
            selectPicture()
        }
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDNagative.setOnClickListener {
            chooseType = 2
            selectPicture()
        }
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDPositive.setOnClickListener {
            chooseType = 3
            selectPicture()
        }
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).shopLicense.setOnClickListener {
            chooseType = 4
            selectPicture()
        }
    }

    /**
     * Defaults to 1. Any value other than 1 to 3 is treated as the licence slot.
     */
    var chooseType = 1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var mList: List<LocalMedia>
        // A null intent returns before the request code is checked, so a cancelled pick changes
        // nothing.
        if (data == null) {
            return
        }
        when (requestCode) {
            // Only request code CHOOSE_REQUEST with RESULT_OK is handled. Other codes and cancelled results
            // fall through without effect.
            PictureConfig.CHOOSE_REQUEST -> if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                mList = PictureSelector.obtainMultipleResult(data)
                // An empty selection leaves the slot unchanged. Otherwise only the first picked
                // image is used.
                if (mList.isNotEmpty()) {
                    when (chooseType) {
                        1 -> {
                            // The stored path is what uploadByCompress sends, and the preview
                            // loads from the same path.
                            uploadLogoPath = ImagePickUtil.getImageBeanList(mList)[0].path
                            GlideWrapper.loadImage(findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).logoImg,
                                context = getMContext(),
                                resources = uploadLogoPath)
                        }
                        2 -> {
                            uploadIDNagativePath = ImagePickUtil.getImageBeanList(mList)[0].path
                            GlideWrapper.loadImage(findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDNagative,
                                context = getMContext(),
                                resources = uploadIDNagativePath)
                        }
                        3 -> {
                            uploadIDPositivePath = ImagePickUtil.getImageBeanList(mList)[0].path
                            GlideWrapper.loadImage(findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDPositive,
                                context = getMContext(),
                                resources = uploadIDPositivePath)
                        }
                        else -> {
                            // This branch also catches chooseType 4 and any unexpected value.
                            uploadShopPath = ImagePickUtil.getImageBeanList(mList)[0].path
                            GlideWrapper.loadImage(findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).shopLicense,
                                context = getMContext(),
                                resources = uploadShopPath)
                        }
                    }
                }

            }
        }
    }

    /**
     * onActivityResult acts only on PictureConfig.CHOOSE_REQUEST results, and it reads chooseType,
     * which must already be set.
     */
    fun selectPicture() {
        ImagePickUtil.selectImg(mContext = getMContext())
    }

    /**
     * On select, this writes province, city, area and mTriple and shows them joined as
     * "first-second-third". For example, "A-B-C".
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy<OptionsPickerView<PickerAddressItem>> {
        PickerAddressWrapper.loadAddressPickerWrapper(
                context = getMContext(),
                onOptionsSelectListenerWrapper = object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
                    override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                        Log.d(TAG, "onOptionsSelect: " + options1 + "," + options2 + "," + options3)
                        province = options1.item
                        city = options2.item
                        area = options3.item;
                        mTriple = Triple(options1.item, options2.item, options3.item)
                        mTriple?.run {
                            findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopLocationTextView.setText(first + "-" + second + "-" + third)
                        }
                    }
                }
        )
    }

    private fun uploadByCompress() {
        // The list order fixes the order of the returned ids that onFinalSuccess relies on. All
        // four paths have already been checked as non-empty.
        val files: List<File> = listOf(File(uploadLogoPath),File(uploadIDNagativePath),File(uploadIDPositivePath),File(uploadShopPath))
        // The callback receives the upload observable, and nothing is sent until it is subscribed
        // below.
        FileService.uploadImageFilesObservableByPermissions(getMContext(), files, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper<ApiBase<List<ApiFileImage>>>())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                                disposable = this@SettleShopMallActivity,
                                loading = this@SettleShopMallActivity) {
                            // This expects at least four entries. Indexes 0 to 3 are read
                            // directly, so a shorter list throws IndexOutOfBoundsException.
                            override fun onFinalSuccess(apiFileImages: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: " + apiFileImages)
                                // Ids follow the upload order: logo, ID front, ID back, licence
                                submit(apiFileImages[0].id, apiFileImages[1].id, apiFileImages[2].id, apiFileImages[3].id)
                            }
                        })
            }
        })
    }
    /**
     * The parameters are server ids of the uploaded images, not local paths. Text values are put
     * into the map as the fields' current text objects.
     */
    fun submit(logo:Int,front:Int,end:Int,licence:Int){
        val qsLogoId = logo
        val shenfenzhengFront = front
        val shenfenzhengEnd = end
        val yingyezhizhao = licence

        var mMap = HashMap<String, Any>()
        mMap.put("idcard_no", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).iDEditView.text)
        mMap.put("store_name", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopNameEditView.text)
        mMap.put("seller_name", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).nameEditView.text)
        mMap.put("contacts_phone", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).phoneEditView.text)
        // The licence image id goes under the business_licence_number_electronic key.
        mMap.put("business_licence_number_electronic", yingyezhizhao)
        mMap.put("idcard_no_front", shenfenzhengFront)
        mMap.put("idcard_no_end", shenfenzhengEnd)
        // A comma-joined id list from doTags, for example "3,7".
        mMap.put("storeclass_id", tags.toString())
        mMap.put("shop_logo", qsLogoId)
        // If mTriple were null, toString would yield the string "null". The address check makes
        // that unreachable from the submit button.
        mMap.put("company_province_name", mTriple?.first.toString())
        mMap.put("company_city_name", mTriple?.second.toString())
        mMap.put("company_town_name", mTriple?.third.toString())
        mMap.put("company_address", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).adressdetailEditView.text)
        // The shop name field is sent twice, under store_name and shop_name.
        mMap.put("shop_name", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopNameEditView.text)
        // The description is not validated and may be sent empty.
        mMap.put("content", findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopDescriptionEditView.text)
        // Latitude and longitude are sent only when a map point was chosen. Without one, the keys
        // are absent rather than zero.
        latLngCHoosed?.run {
            mMap.put("latitude", latitude)
            mMap.put("longitude", latLngCHoosed!!.longitude)
        }
        AppServiceWrapper.settleService.mallSettle(mMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                // Opens the success screen but does not finish this one here.
                override fun onFinalSuccess(data: Any) {
                    VerifySubmitSuccessActivity.goIntent(context = getMContext())
                }

                // Only delegates to the base failure handling and adds no behaviour of its own.
                override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                    super.onFinalFail(apiBase, e)
                }
            })
    }


    /**
     * All four paths stay null until their slot receives a picked image, and the submit checks
     * require every one.
     */
    var uploadLogoPath: String? = null
    var uploadIDNagativePath: String? = null
    var uploadIDPositivePath: String? = null
    var uploadShopPath: String? = null
    /**
     * Holds the latest shop-type selection. It is cleared and refilled on each
     * EventShopTypeChoosed event.
     */
    val apiShopTypes: MutableList<ApiShopType> = arrayListOf()
}
