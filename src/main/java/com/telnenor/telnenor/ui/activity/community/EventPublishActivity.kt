/*
 * Lets a logged-in user fill in a form that publishes a new community event, or edits one passed
 * in as JSON, and then sends it to the server. goIntent puts the optional event into an extra, and
 * getIntentExtras parses it back into mApiEvent. That field then sets the bar title, prefills the
 * widgets in initView and relaxes the image and region checks. Picking an image starts an upload
 * at once through onActivityResult and postFile, which store the server path in mPostedPath, while
 * the address picker fills mTriple. postData reads the widgets and those fields, validates them in
 * a fixed order, builds a field map and posts it, then broadcasts EventSynEvent and closes.
 */
package com.telnenor.telnenor.ui.activity.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.model.event.EventSynEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerTimeWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.REditText
import io.reactivex.Observable
import java.io.File
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class EventPublishActivity : TemplateBarActivity() {
    override fun rootContainerBgColor(): Int = getKColor(R.color.motor_lbk_item)

    companion object {
        // With a null event no extra is written, so the activity opens in publish mode; passing an
        // event opens it in edit mode with the form prefilled.
        fun goIntent(context: Context, apiEvent: ApiEvent? = null) {
            val intent = Intent(context, EventPublishActivity::class.java)
            if (apiEvent != null) {
                intent.putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(apiEvent))
            }
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String {
        // Shows the edit title when an event came in through the intent, and the publish title
        // otherwise.
        return if (mApiEvent != null) "编辑活动" else "发布活动"
    }

    override fun addBodyView(): Any = R.layout.app_community_activity_event_publish

    //传入的数据
    var mApiEvent: ApiEvent? = null

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        val j = intent.getStringExtra("KEY_MODEL_JSON")
        // A missing extra leaves mApiEvent null, which every later step treats as publish mode.
        if (j != null) mApiEvent = GsonUtilsWrapper.fromJson(j, ApiEvent::class.java) as ApiEvent
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // When simpleCheckNoLogin returns true, setup stops here, so the form has no listeners and
        // no publish button.
        if (simpleCheckNoLogin()) return
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.acaep_iv_add).setOnClickListener { selectPicture() }
    }

    /**
     * With editText true it reads the typed field, and with false it reads the text view that the
     * picker rows fill; the result is always trimmed.
     */
    fun getItemText(itemWidget: CommonItemWidget, editText: Boolean = true): String {
        return (if (editText) itemWidget.getRightEditView() else itemWidget.getRightTextView()).text.toString().trim()
    }

    /**
     * Hides the soft keyboard first so it does not stay over the picker, then writes the chosen
     * date to minute precision, with no seconds, into the given view.
     */
    fun showTimePick(textView: TextView) {
        KeyboardUtils.hideSoftInput(mPackBaseActivity)
        PickerTimeWrapper.getDefaultTimePicker(mContext, OnTimeSelectListener { date, _ ->
            textView.text = TimeUtils.millis2String(date.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
        }).show()
    }

    private fun initView() {
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item1).initEditView(
                "活动名称", "请填写活动名称", mApiEvent?.title, maxLen = 50
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item2).initEditView(
                "目的地", "请填写目的地", mApiEvent?.activity_addr, maxLen = 50
        )
        // This row takes no typed value; its text is only set by the address picker callback.
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item3_above).initCommonView2(
                "集合地区", "", View.OnClickListener {
            KeyboardUtils.hideSoftInput(mPackBaseActivity)
            mAddressPicker.show()
        }, true, true
        )
        // The minimum width is set on the edit view before initEditView fills it with the label
        // and the prefilled address.
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item3).getRightEditView().minWidth = 200
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item3).initEditView(
                "详细地址", "请填写集合地", mApiEvent?.activity_gathering_point, maxLen = 50
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item4).initCommonView2(
                "报名截止时间", "", View.OnClickListener { showTimePick(this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item4).getRightTextView()) }, true, true
        )
        // Time rows show the event's stored strings as they are; a null value leaves the row
        // empty, and postData then rejects it.
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item4).getRightTextView().text = mApiEvent?.activity_time
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item5).initCommonView2(
                "集合时间", "", View.OnClickListener { showTimePick(this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item5).getRightTextView()) }, true, true
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item5).getRightTextView().text = mApiEvent?.assembly_time
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item6).initCommonView2(
                "开始时间", "", View.OnClickListener { showTimePick(this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item6).getRightTextView()) }, true, true
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item6).getRightTextView().text = mApiEvent?.sat_time
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item7).initCommonView2(
                "结束时间", "", View.OnClickListener { showTimePick(this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item7).getRightTextView()) }, true, true
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item7).getRightTextView().text = mApiEvent?.end_time
        // A null participant count becomes an empty string, and maxLen 4 with number-only input
        // caps the count at 9999.
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item8).initEditView(
                "活动人数", "请填写活动人数", mApiEvent?.number_participants?.toString() ?: "", maxLen = 4, inputType = InputType.TYPE_CLASS_NUMBER
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item9).initEditView(
                "人均费用", "请填写人均费用", mApiEvent?.per_capita_cost, maxLen = 9, inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item10).initEditView(
                "联系电话", "请填写联系电话", mApiEvent?.phone, maxLen = 11, inputType = InputType.TYPE_CLASS_NUMBER
        )
        // Only edit mode loads the stored image into the add button; in publish mode the layout's
        // own image stays until a pick.
        if (mApiEvent != null) {
            GlideWrapper.loadImage(this.findViewById<ImageView>(R.id.acaep_iv_add), mContext, mApiEvent?.image ?: "")
        }
        this.findViewById<REditText>(R.id.acaep_ret_input).run { setText(mApiEvent?.activity_introduction) }

        // The bar's right text is the only publish trigger, and postData does all the validation.
        getBarRightText().run {
            visibility = View.VISIBLE
            text = "发布"
            setOnClickListener {
                postData()
            }
        }
    }

    /**
     * Built lazily on the first tap of the region row. The callback keeps all three levels' item
     * strings in mTriple but shows only the first two, joined by a hyphen, so a pick of A, B and C
     * shows "A-B".
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext, false, object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
            override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                //返回的分别是三个级别的选中项
                Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                mTriple = Triple(options1.item, options2.item, options3.item)
                mTriple?.apply {
                    this@EventPublishActivity.findViewById<CommonItemWidget>(R.id.acaep_ciw_item3_above).getRightTextView().text = "$first-$second"
                }
            }
        })
    }
    /**
     * Null until the user picks a region; postData requires it only in publish mode and sends its
     * first two entries.
     */
    var mTriple: Triple<String, String, String>? = null

    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    /**
     * Acts only on a CHOOSE_REQUEST with RESULT_OK, non-null data and at least one selection. Only
     * the first picked image is used: it is previewed at once, and its upload starts right away,
     * before publishing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(data)

                if (selectList.isEmpty()) return

                val photoPath = ImagePickUtil.getImageBeanList(selectList)[0].path
                GlideWrapper.loadImage(this.findViewById<ImageView>(R.id.acaep_iv_add), mContext, photoPath)

                postFile(photoPath)
            }
        }
    }

    /**
     * A null path shows the pick-an-image toast and uploads nothing.
     */
    fun postFile(path: String?) {
        if (path == null) {
            showToast("请选择图片")
            return
        }
        val files = listOf(File(path))
        Log.d(TAG, "postFile: $path")
        FileService.uploadImageFilesObservableByPermissions(mContext, files, object : FileService.Companion.PermissionsCallBack {
            // The upload observable is put on the wrapper's schedulers, and the activity is passed
            // twice to the observer wrapper.
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@EventPublishActivity, this@EventPublishActivity) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                Log.d(this@EventPublishActivity.TAG, "onFinalSuccess: $data")
                                // Only the first returned path is kept. Until this runs,
                                // mPostedPath keeps its earlier value, which is null or a previous
                                // upload.
                                mPostedPath = data[0].path
                            }
                        })
            }
        })
    }

    /**
     * Server path of the most recent successful upload, which postData sends as the image.
     */
    var mPostedPath: String? = null

    /**
     * Validates in this order: the ten form fields, the phone format, the introduction, the image
     * and the region; the first failure shows a toast and returns. Then it builds the request map.
     */
    private fun postData() {
        val views = arrayOf(
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item1).getRightEditView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item2).getRightEditView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item3).getRightEditView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item4).getRightTextView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item5).getRightTextView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item6).getRightTextView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item7).getRightTextView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item8).getRightEditView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item9).getRightEditView(),
                this.findViewById<CommonItemWidget>(R.id.acaep_ciw_item10).getRightEditView()
        )
        // The array order matches the message indexes, so the first empty view, from top to
        // bottom, picks its message and ends the loop. For example, if only the start time is
        // empty, index 5 gives its message.
        var hasEmpty = false
        for (i in views.indices) {
            val v = views[i]
            if (v.text.toString().isEmpty()) {
                val msg = when (i) {
                    0 -> "活动名称不能为空"
                    1 -> "目的地不能为空"
                    2 -> "集合地不能为空"
                    3 -> "报名截止时间不能为空"
                    4 -> "集合时间不能为空"
                    5 -> "开始时间不能为空"
                    6 -> "结束时间不能为空"
                    7 -> "活动人数不能为空"
                    8 -> "人均费用不能为空"
                    9 -> "联系电话不能为空"
                    else -> null
                }
                if (msg != null) {
                    showToast(msg)
                    hasEmpty = true
                    break
                }
            }
        }
        if (hasEmpty) return

        val phone = getItemText(this.findViewById(R.id.acaep_ciw_item10))
        // Runs only after the phone field is known to be non-empty, on the trimmed text, which is
        // also the value sent.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("联系电话格式不合法")
            return
        }
        // The introduction is not in the views array, so it gets its own check on the trimmed
        // text.
        val text = this.findViewById<REditText>(R.id.acaep_ret_input).text.toString().trim()
        if (text.isEmpty()) {
            showToast("活动介绍不可为空")
            return
        }

        val dePath = mPostedPath

        // In edit mode no new upload is needed, because the image line below falls back to the
        // event's stored image.
        if (mApiEvent == null && dePath == null) {
            showToast("请选择图片")
            return
        }

        // An edit without a new pick keeps the event's region.
        if (mApiEvent == null && mTriple == null) {
            // In publish mode a region must be picked, because city_id and province_id come only
            // from mTriple.
            showToast("请选择集合地区")
            return
        }

        val map = HashMap<String, Any>()
        // Editing names the event, so the server changes it instead of publishing a new one.
        mApiEvent?.let { map["activity_id"] = it.aid }
        // Every text value is read through getItemText, so the request carries trimmed strings.
        map["title"] = getItemText(this.findViewById(R.id.acaep_ciw_item1))
        map["activity_addr"] = getItemText(this.findViewById(R.id.acaep_ciw_item2))
        map["activity_gathering_point"] = getItemText(this.findViewById(R.id.acaep_ciw_item3))
        // The four time rows pass false, because their values are in the picker-filled text views,
        // not edit views.
        map["activity_time"] = getItemText(this.findViewById(R.id.acaep_ciw_item4), false)
        map["assembly_time"] = getItemText(this.findViewById(R.id.acaep_ciw_item5), false)
        map["sat_time"] = getItemText(this.findViewById(R.id.acaep_ciw_item6), false)
        map["end_time"] = getItemText(this.findViewById(R.id.acaep_ciw_item7), false)
        // Count and cost are sent as strings, exactly as typed.
        map["number_participants"] = getItemText(this.findViewById(R.id.acaep_ciw_item8))
        map["per_capita_cost"] = getItemText(this.findViewById(R.id.acaep_ciw_item9))
        map["phone"] = phone

        // A new upload comes first; otherwise edit mode falls back to the stored image, or an
        // empty string if that is null; otherwise the value is empty, though the check above has
        // already rejected that case in publish mode.
        map["image"] = if (dePath != null) dePath else if (mApiEvent != null) mApiEvent?.image ?: "" else ""
        map["activity_introduction"] = text

        // city_id is the second picker level and province_id is the first; an edit without a
        // new pick sends empty strings.
        map["city_id"] = mTriple?.second ?: ""
        map["province_id"] = mTriple?.first ?: ""

        // On success it shows the published message, posts EventSynEvent on the default EventBus,
        // and then closes the activity.
        AppServiceWrapper.communityService.eventPublish(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this, this) {
                    override fun onFinalSuccess(data: Void) {
                        post("活动发布成功")
                        EventBus.getDefault().post(EventSynEvent())
                        finish()
                    }
                })
    }
}
