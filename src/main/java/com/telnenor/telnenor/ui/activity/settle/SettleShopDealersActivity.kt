/*
 * Runs the dealer settlement form. It hides the shop type and description rows of the shared top
 * widget, shows the dealer widget and attaches a three-column image grid to the bottom widget.
 * Tapping one of four single-image slots stores the slot in chooseType and opens the image picker.
 * onActivityResult reads chooseType back to save that slot's path and show a preview, so each pick
 * must come back before another slot is tapped. The submit button checks the text fields, the
 * picked address and all four paths before uploadByCompress sends those four files through
 * FileService.
 */
package com.telnenor.telnenor.ui.activity.settle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonSettledBottomWidget
import com.telnenor.motor_wrapper.ui.widget.CommonSettledDealerWidget
import com.telnenor.motor_wrapper.ui.widget.CommonSettledTopWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.adapter.ImageAdapter
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.OnSingleOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerCommonWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import io.reactivex.Observable
import java.io.File

/**
 * 经销商 商城入驻
 */
class SettleShopDealersActivity : TemplateBarActivity() {

    /**
     * Holds the province, city and area names last chosen in the address picker, in that order,
     * and is replaced on every selection.
     */
    var mTriple: Triple<String, String, String>? = null
    /**
     * Each of the four paths stays null until its slot receives a picked image. The submit check
     * requires all four to be non-null, and uploadByCompress relies on that for its non-null
     * assertions.
     */
    var uploadLogoPath: String? = null;     //需要上传的Logo图片
    var uploadIDNagativePath: String? = null;   //需要上传的身份证反面
    var uploadIDPositivePath: String? = null;   //需要上传的身份正面
    var uploadShopPath: String? = null      //需要上传的营业执照

    /**
     * Backing list for the grid adapter. After a multi-pick it holds the picked images plus one
     * trailing blank ImageBean, unless 9 images were picked.
     */
    val mShopImageBeans: MutableList<ImageBean> = ArrayList()
    /**
     * Raw picker results behind mShopImageBeans. The same list object is handed to the adapter, so
     * it is only ever changed in place.
     */
    var mShopSelectImageList: MutableList<LocalMedia> = ArrayList()

    //图片适配器
    val imageAdapter: ImageAdapter by lazy {
        // Built lazily, so it is first created when initView assigns it to the grid.
        ImageAdapter(mShopImageBeans, mContext, mShopSelectImageList)
    }

    /**
     * Set by each slot's click listener just before the picker opens, and read back in
     * onActivityResult. Any value other than 1 to 3 falls into the license branch there.
     */
    var chooseType = 1 //1logo 2身份证反面 3身份正面 4营业执照

    /**
     * These stay empty strings until the address picker reports a choice. The submit check takes a
     * blank province to mean that no address was picked.
     */
    var province = "";
    var city = "";
    var area = "";

    /**
     * Built the first time the location row is tapped. On selection it copies the three item names
     * into the fields and shows them joined by hyphens, so items A, B and C display as A-B-C.
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext
                , object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
            override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                var province = options1.item
                var city = options2.item
                var area = options3.item

                this@SettleShopDealersActivity.province = province
                this@SettleShopDealersActivity.city = city
                this@SettleShopDealersActivity.area = area

                mTriple = Triple<String, String, String>(options1.item, options2.item, options3.item)
                mTriple?.let { triple ->

                    findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).apply {
                        shopLocationTextView.text = "${triple.first}-${triple.second}-${triple.third}"
                    }
                }
            }
        })
    }


    /**
     * Single-choice yes/no picker for whether other vehicle models are offered. The chosen string
     * is written straight into the dealer widget's outCarTextView and is not kept in a field.
     */
    val mCarOutPickerView: OptionsPickerView<String> by lazy {
        PickerCommonWrapper.getSinglePicker(
                mContext, listOf("是", "否"), "选择是否有其他车型"
                , onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
            override fun onOptionsSelect(options1: String, index: Int) {
                findViewById<CommonSettledDealerWidget>(R.id.asassm_rtv_dealer).apply {
                    outCarTextView.text = options1
                }
            }
        })
    }


    override fun addBodyView(): Any {
        return R.layout.app_settle_activity_settle_shop_mall
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Views are set up before listeners are attached, so the grid already has its adapter when
        // a pick result refreshes it.
        initView()
        initListener()
    }

    fun initView() {
        // The dealer widget is shown here, which makes this form differ from the plain shop form
        // that shares the same top and bottom widgets.
        findViewById<CommonSettledDealerWidget>(R.id.asassm_rtv_dealer).apply {
            visibility = View.VISIBLE
        }

        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).apply {
            shopTypeLayout.visibility = View.GONE
            shopDescriptionLayout.visibility = View.GONE
        }

        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).apply {
            // Three columns, so a full set of 9 images fills three rows.
            shopImgRcy.layoutManager = GridLayoutManager(mContext, 3)
            shopImgRcy.adapter = imageAdapter
        }
    }

    fun initListener() {
        findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).apply {
            logoImg.setOnClickListener {
                // All four slots open the picker the same way, so chooseType is the only thing
                // that tells onActivityResult which slot a result belongs to.
                chooseType = 1
                selectPicture()
            }
            iDNagative.setOnClickListener {
                chooseType = 2
                selectPicture()
            }
            iDPositive.setOnClickListener {
                chooseType = 3
                selectPicture()
            }
            shopLicense.setOnClickListener {
                chooseType = 4
                selectPicture()
            }
        }

        findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).apply {
            shopLocationLayout.setOnClickListener { view ->
                KeyboardUtils.hideSoftInput(view)
                mAddressPicker.show()
            }
        }

        findViewById<CommonSettledDealerWidget>(R.id.asassm_rtv_dealer).apply {
            outCarLayut.setOnClickListener { mCarOutPickerView.show() }
        }

        // Checks run in order: name, phone, ID number, shop name, address, images. The first failure shows
        // a toast and stops, so nothing is uploaded.
        findViewById<RTextView>(R.id.asassm_rtv_summit).apply {
            setOnClickListener {
                // The text is read from the widget at tap time. isNullOrBlank treats input made
                // only of whitespace as missing.
                val name = this@SettleShopDealersActivity.findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).nameEditView.text
                if (name.isNullOrBlank()) {
                    mPackBaseActivity.showToast("名字必填")
                    return@setOnClickListener
                }

                val phone = this@SettleShopDealersActivity.findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).phoneEditView.text
                if (phone.isNullOrBlank()) {
                    mPackBaseActivity.showToast("手机必填")
                    return@setOnClickListener
                }
                val IDNumber = this@SettleShopDealersActivity.findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).iDEditView.text
                if (IDNumber.isNullOrBlank()) {
                    mPackBaseActivity.showToast("身份证必填")
                    return@setOnClickListener
                }
                val shopName = this@SettleShopDealersActivity.findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).shopNameEditView.text
                if (shopName.isNullOrBlank()) {
                    mPackBaseActivity.showToast("店铺名字必填")
                    return@setOnClickListener
                }

                // An address needs both a province from the picker and a non-blank detail line. If
                // either is missing, the same toast is shown.
                if (province.isBlank()) {
                    mPackBaseActivity.showToast("地址必填")
                    return@setOnClickListener
                } else {
                    val adressdetail = this@SettleShopDealersActivity.findViewById<CommonSettledTopWidget>(R.id.asassm_rtv_top).adressdetailEditView.text
                    if (adressdetail.isNullOrBlank()) {
                        mPackBaseActivity.showToast("地址必填")
                        return@setOnClickListener
                    }
                }

                // Only the four single-image slots are required. The grid images are not checked
                // and are not part of the upload.
                if (uploadLogoPath == null || uploadIDNagativePath == null || uploadIDPositivePath == null || uploadShopPath == null) {
                    mPackBaseActivity.showToast("图片必选")
                    return@setOnClickListener
                }

                //图片上传
                uploadByCompress()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a missing Intent or an empty list falls through with no change, so the
        // slot keeps its earlier path and preview.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            val list = PictureSelector.obtainMultipleResult(data)
            if (list.isNotEmpty()) {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                    if (chooseType == 1) {
                        // Only the first picked item is used for a single slot. Its path is kept
                        // for upload and also loaded into the tapped ImageView as a preview.
                        uploadLogoPath = ImagePickUtil.getImageBeanList(list)[0].path
                        GlideWrapper.loadImage(
                                findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).logoImg,
                                mContext,
                                uploadLogoPath
                                )
                    } else if (chooseType == 2) {
                        uploadIDNagativePath = ImagePickUtil.getImageBeanList(list)[0].path
                        GlideWrapper.loadImage(
                                findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDNagative,
                                mContext,
                                uploadIDNagativePath
                                )
                    } else if (chooseType == 3) {
                        uploadIDPositivePath = ImagePickUtil.getImageBeanList(list)[0].path
                        GlideWrapper.loadImage(
                                findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).iDPositive,
                                mContext,
                                uploadIDPositivePath
                                )
                    } else {
                        uploadShopPath = ImagePickUtil.getImageBeanList(list)[0].path
                        GlideWrapper.loadImage(
                                findViewById<CommonSettledBottomWidget>(R.id.asassm_rtv_bottom).shopLicense,
                                mContext,
                                uploadShopPath
                                )
                    }
                } else if (requestCode == imageAdapter.CHOOSE_MORE) {

                    // The list is cleared and refilled instead of being reassigned, because the
                    // adapter holds a reference to this same list object.
                    mShopSelectImageList.clear()
                    mShopSelectImageList.addAll(list)

                    // The picker returns the whole selection, so the beans are rebuilt from it. A
                    // blank one is re-added only while there are fewer than 9 entries. For example,
                    // 4 picked images give 4 + 1 blank = 5 entries, and 9 picked images give 9
                    // entries with no blank.
                    mShopImageBeans.clear()
                    mShopImageBeans.addAll(ImagePickUtil.getImageBeanList(list))
                    if (mShopImageBeans.size < 9) {
                        val imageBean = ImageBean()
                        mShopImageBeans.add(imageBean)
                    }
                    // A full refresh is used because the whole list was rebuilt.
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun barTitle(): String {
        return "经销商入驻"
    }

    fun selectPicture() {
        // The result comes back through onActivityResult, where the CHOOSE_REQUEST branch applies
        // it to the slot recorded in chooseType.
        ImagePickUtil.selectImg(mContext)
    }

    /*****************
     *压缩上传
     */
    private fun uploadByCompress() {
        // The non-null assertions hold because the submit listener returns early while any path is
        // null. The file order is logo, ID back, ID front, license.
        val fileList = listOf(
                File(uploadLogoPath!!),
                File(uploadIDNagativePath!!),
                File(uploadIDPositivePath!!),
                File(uploadShopPath!!)
        )



        // FileService receives the files and a callback and delivers the upload observable through
        // filesObservable, instead of returning it. The request runs with RxWrapper's schedulers
        // and reports through an observer bound to this activity.
        FileService.uploadImageFilesObservableByPermissions(
                mContext,
                fileList,
                object : FileService.Companion.PermissionsCallBack {
                    override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                        uploadImageFilesObservable
                                .compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object :
                                        ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                                                this@SettleShopDealersActivity,
                                                this@SettleShopDealersActivity
                                        ) {
                                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                                        // Runs only on success, with the image list returned by
                                        // the server.
                                        Log.d(TAG, "onFinalSuccess: $data")

                                        submit(0,0,0,0,"")
                                    }
                                })
                    }
                }
        )
    }

    /****************************
     * 提交图片和文字
     */
    fun submit(logo:Int,nagetive:Int,positve:Int,shopLicense:Int,ids:String) {

    }

    companion object {
        fun goIntent(context: Context) {
            // Starts the form without extras, so every field and image slot begins empty.
            context.startActivity(Intent(context, SettleShopDealersActivity::class.java))
        }
    }

}
