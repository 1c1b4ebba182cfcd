/*
 * Collects an event sign-up form with eight required fields and submits it for the event id passed
 * in the launching Intent. goIntent stores the id under "KEY_ID", and getIntentExtras reads it
 * back into mAId. initView sets up the fields, and initListener wires the submit button. On a
 * click it checks the fields in order, builds a request map and, on success, posts an
 * EventSynEvent and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import com.blankj.utilcode.util.RegexUtils
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventSynEvent
import com.telnenor.telnenor.model.local.user.ProtocalType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.setting.UserProtocalActivity
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_community_activity_event_sign_up.*
import org.greenrobot.eventbus.EventBus

class EventSignUpActivity : TemplateBarActivity() {

    companion object {
        /**
         * Paired with getIntentExtras below, because both use the literal key "KEY_ID". If only
         * one side is renamed, the screen submits with id 0.
         */
        fun goIntent(context: Context, aid: Int) {
            val intent = Intent(context, EventSignUpActivity::class.java)
            intent.putExtra("KEY_ID", aid)
            context.startActivity(intent)
        }
    }

    /**
     * Sent as activity_id. It stays 0 when the Intent has no "KEY_ID" extra, because getIntExtra
     * returns the given default.
     */
    var mAId = 0

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mAId = intent.getIntExtra("KEY_ID", 0)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    override fun addBodyView(): Any? {
        return R.layout.app_community_activity_event_sign_up
    }

    override fun rootContainerBgColor(): Int {
        return getKColor(R.color.motor_lbk_item)
    }

    override fun barTitle(): String {
        return "线上报名"
    }

    private fun initView() {
        // Opens the protocol page of type ACTIVITY_TYPE, separate from the agreement checkbox
        // checked on submit.
        acaesu_tv_url.setOnClickListener {
            UserProtocalActivity.goIntent(mContext, ProtocalType.ACTIVITY_TYPE)
        }
        // The maxLen values passed are 6 for the names, 10 for the nickname, 11 for both phones
        // (numeric input), 50 for the address, 15 for the headset brand and 6 for kilometers.
        acaesu_ciw_item1.initEditView("姓名", "请填写真实姓名", maxLen = 6, lines = 1)
        acaesu_ciw_item2.initEditView("网名", "个人资料昵称", maxLen = 10, lines = 1)
        acaesu_ciw_item3.initEditView("手机号", "请填写手机号", maxLen = 11, inputType = InputType.TYPE_CLASS_NUMBER, lines = 1)
        acaesu_ciw_item4.initEditView("紧急联系人", "请添加紧急联系人", maxLen = 6, lines = 1)
        acaesu_ciw_item5.initEditView("紧急联系人手机号", "请填写紧急联系人手机号", maxLen = 11, inputType = InputType.TYPE_CLASS_NUMBER, lines = 1)
        acaesu_ciw_item6.initEditView("地址", "请填写地址", maxLen = 50, inputType = InputType.TYPE_CLASS_TEXT, lines = 1)
        acaesu_ciw_item7.initEditView("蓝牙耳机品牌", "请填写蓝牙耳机品牌", maxLen = 15, inputType = InputType.TYPE_CLASS_TEXT, lines = 1)
        // Mileage accepts a decimal point, so with maxLen 6 a value such as "1234.5" fits. It is
        // sent as the trimmed string and is never parsed to a number here.
        acaesu_ciw_item8.initEditView("驾驶公里数", "APP骑行轨迹记录", maxLen = 6, inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, lines = 1)
    }

    /**
     * Trims the same way as the validation loop, so the values sent are exactly the ones checked.
     * For example, "  Li " is checked and sent as "Li".
     */
    fun getItemText(itemWidget: CommonItemWidget): String = itemWidget.getRightEditView().text.toString().trim()

    private fun initListener() {
        acaesu_rtv_summit.setOnClickListener {
            // The checkbox is tested before any field, so an unchecked box is reported even when
            // every field is empty.
            if (!acaesu_cb_chieckBox.isChecked) {
                showToast("请同意活动协议")
                return@setOnClickListener
            }

            // Every field is required; the two phone fields must also be valid mobile numbers
            val array = arrayOf(acaesu_ciw_item1.getRightEditView(), acaesu_ciw_item2.getRightEditView(), acaesu_ciw_item3.getRightEditView(), acaesu_ciw_item4.getRightEditView(), acaesu_ciw_item5.getRightEditView(), acaesu_ciw_item6.getRightEditView(), acaesu_ciw_item7.getRightEditView(), acaesu_ciw_item8.getRightEditView())
            // The array order must match the when branches, because the index picks the error
            // message and indices 2 and 4 are the phone fields. The first failing field shows one
            // toast, and return@setOnClickListener leaves the whole click handler. No request is
            // sent and later fields are not checked.
            array.forEachIndexed { index, view ->
                val value = view.getText().toString().trim()
                when (index) {
                    0 -> {
                        if (value.isEmpty()) {
                            showToast("姓名不能为空")
                            return@setOnClickListener
                        }
                    }
                    1 -> {
                        if (value.isEmpty()) {
                            showToast("网名不能为空")
                            return@setOnClickListener
                        }
                    }
                    2 -> {
                        if (value.isEmpty()) {
                            showToast("手机号不能为空")
                            return@setOnClickListener
                        }
                    }
                    3 -> {
                        if (value.isEmpty()) {
                            showToast("紧急联系人不能为空")
                            return@setOnClickListener
                        }
                    }
                    4 -> {
                        if (value.isEmpty()) {
                            showToast("紧急联系人手机号不能为空")
                            return@setOnClickListener
                        }
                    }
                    5 -> {
                        if (value.isEmpty()) {
                            showToast("地址不能为空")
                            return@setOnClickListener
                        }
                    }
                    6 -> {
                        if (value.isEmpty()) {
                            showToast("蓝牙耳机品牌不能为空")
                            return@setOnClickListener
                        }
                    }
                    7 -> {
                        if (value.isEmpty()) {
                            showToast("驾驶公里数不能为空")
                            return@setOnClickListener
                        }
                    }
                }

                // This runs after the emptiness check for the same index, so an empty phone gets
                // the "cannot be empty" message rather than the format message. The format check
                // applies RegexUtils.isMobileSimple to the trimmed value.
                if (index == 2 || index == 4) {
                    if (!RegexUtils.isMobileSimple(value)) {
                        showToast("请输入正确的${if (index == 2) {
                            "手机号"
                        } else {
                            "紧急联系人手机号"
                        }}")
                        return@setOnClickListener
                    }
                }
            }

            // The values are read again through getItemText instead of being reused from the loop.
            // Both trim, so they agree. The keys are the request field names, and activity_id
            // carries mAId, which is 0 if no id was passed.
            val map = hashMapOf<String, Any>()
            map["activity_id"] = mAId
            map["name"] = getItemText(acaesu_ciw_item1)
            map["nickname"] = getItemText(acaesu_ciw_item2)
            map["phone"] = getItemText(acaesu_ciw_item3)
            map["urgent"] = getItemText(acaesu_ciw_item4)
            map["urgent_phone"] = getItemText(acaesu_ciw_item5)
            map["addr"] = getItemText(acaesu_ciw_item6)
            map["bluetooth"] = getItemText(acaesu_ciw_item7)
            map["kilometers"] = getItemText(acaesu_ciw_item8)

            // Only onFinalSuccess is overridden here, and finish is called only there. On any
            // other outcome the form stays open with its input.
            AppServiceWrapper.communityService.eventSignUp(map).compose(RxWrapper.rxObSchedulerHelper()).subscribe(object : ApiSafeSimpleObserverWrapper<Void>(this, this) {
                override fun onFinalSuccess(data: Void) {
                    post("提交成功")
                    // Posted before finish so that subscribers elsewhere can react to the new
                    // sign-up. The event carries no data.
                    EventBus.getDefault().post(EventSynEvent())
                    finish()
                }
            })
        }
    }
}
