/*
 * Shows a form for adding a new delivery address or editing an existing one, and sends it to the
 * shop service. getIntentExtras reads the mode and, in edit mode, the address JSON. onInit then
 * fills the fields and wires the click listeners. The chosen region is kept in mTriple, the
 * default flag in defaultadd and the gender choice in gender. submit validates the fields, builds
 * a parameter map from them and calls updateAddress or addAddress, then on success posts
 * EventAddressChange on the default EventBus and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.event.EventAddressChange
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import kotlinx.android.synthetic.main.app_shop_activity_add_edit_address.*

import org.greenrobot.eventbus.EventBus

class AddEditAddressActivity:TemplateBarActivity() {

    companion object{
        /**
         * Type 0 means edit and requires json to be a serialized ApiAddress; any other value means
         * add, and json is then never parsed.
         */
        fun goIntent(context: Context, type:Int, json: String){
            context.startActivity(Intent(context, AddEditAddressActivity::class.java).apply {
                putExtra("KEY_TYPE",type)
                putExtra("KEY_MODEL_JSON",json)
            })
        }
    }


    /**
     * Mode flag, where 0 is edit and anything else is add; barTitle, initView and submit all
     * branch on it.
     */
    var type: Int = 0
    var address: ApiAddress? = null
    /**
     * 0 selects the first option and 1 the second; submit turns it into the "named" value.
     */
    var gender = 0
    override fun getIntentExtras(intent: Intent) {
        // A missing extra defaults to 0, which selects edit mode, so a caller that omits KEY_TYPE
        // must still pass a valid address JSON.
        type = intent.getIntExtra("KEY_TYPE", 0)
        if (type == 0) {
            // In edit mode a missing JSON extra or a null parse result throws ParamsException
            // instead of continuing without an address.
            address = GsonUtilsWrapper.fromJson<ApiAddress>(
                intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException(),
                ApiAddress::class.java
            ) ?: throw ParamsException()
        }
    }

    override fun barTitle(): String {
        return if(type == 0) "编辑收货地址" else "新增收货地址"
    }

    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_add_edit_address
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initlistener()
    }

    fun initView() {
        if(type == 0){
            asaaea_et_name.setText(address?.name)
            asaaea_et_phone.setText(address?.mobile)
            // Edit mode shows the region parts joined with no separator, while a picker selection
            // shows them joined with dashes.
            asaaea_tv_location.text = "${address?.province}${address?.city}${address?.district}"
            asaaea_et_address_detail.setText(address?.address)
            // Replaces the "0" default with the stored flag; if that is null or not "0" or "1",
            // updateDefault shows neither state until the first toggle sets it to "0".
            defaultadd = address?.is_default
            // Seeds mTriple so that submitting without reopening the picker resends the stored
            // region.
            mTriple = Triple(address?.province.toString(),address?.city.toString(),address?.district.toString())
        }
        updateDefault()
    }

    /**
     * Default-address flag, kept as the string "0" or "1" and sent as is_default.
     */
    var defaultadd: String? = "0"

    fun initlistener() {
        asaaea_rl_location.setOnClickListener {
            KeyboardUtils.hideSoftInput(mPackBaseActivity as Activity)
            mAddressPicker.show()
        }
        asaaea_iv_sir.setOnClickListener {
            gender = 0
            updateGender()
        }
        asaaea_iv_lady.setOnClickListener {
            gender = 1
            updateGender()
        }

        asaaea_rl_default.setOnClickListener {
            // Any value other than "0", including null, becomes "0".
            defaultadd = if (defaultadd == "0") {
                "1"
            } else {
                "0"
            }
            updateDefault()
        }
        asaaea_rtv_summit.setOnClickListener {
            submit()
        }
    }

    fun updateGender(){
        when(gender){
            0->{
                asaaea_iv_sir.setImageDrawable(getKDrawable(R.drawable.gou_seleted))
                asaaea_iv_lady.setImageDrawable(getKDrawable(R.drawable.gou_unseleted))
            }
            1->{
                asaaea_iv_sir.setImageDrawable(getKDrawable(R.drawable.gou_unseleted))
                asaaea_iv_lady.setImageDrawable(getKDrawable(R.drawable.gou_seleted))
            }
        }
    }

    fun updateDefault(){
        when (defaultadd) {
            "1" -> {
                asaaea_iv_loction_selected.visibility = View.VISIBLE
                asaaea_rtv_loction_unselected.visibility = View.GONE
            }
            "0" -> {
                asaaea_iv_loction_selected.visibility = View.GONE
                asaaea_rtv_loction_unselected.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Checks run in the order name, phone, detail, region, then phone format, and stop at the
     * first failure with a toast; for example, an empty name plus an invalid phone reports only
     * the name.
     */
    fun submit() {
        val mobile = asaaea_et_phone.text.toString().trim()
        if (asaaea_et_name.text.isNullOrBlank()) {
            mPackBaseActivity.showToast("填写名字")
            return
        }
        if (mobile.isEmpty()) {
            mPackBaseActivity.showToast("填写手机")
            return
        }
        if (asaaea_et_address_detail.text.isNullOrBlank()) {
            mPackBaseActivity.showToast("填写详细地址")
            return
        }
        // Checks the displayed region text, not mTriple; in add mode that text is only filled by
        // the picker callback, which also sets mTriple.
        if (asaaea_tv_location.text.isNullOrBlank()) {
            mPackBaseActivity.showToast("填写位置")
            return
        }
        // The format check uses the trimmed number, but the map below takes the field's text as it
        // stands.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号")
            return
        }

        val map = HashMap<String, Any>()

        map["name"] = asaaea_et_name.text
        map["mobile"] = asaaea_et_phone.text
        // The region comes from mTriple, not from the displayed text, so the parts are sent
        // separately and without dashes.
        map["province"] = mTriple?.first.toString()
        map["city"] = mTriple?.second.toString()
        map["district"] = mTriple?.third.toString()
        map["is_default"] = defaultadd.toString()
        map["address"] = asaaea_et_address_detail.text
        map["named"] = if(gender == 0) "先生" else "女士"
        if(type == 0){
            // 执行更新地址
            map["address_id"] = address?.address_id.toString()
            AppServiceWrapper.shopService.updateAddress(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity as IDisposable,mPackBaseActivity as ILoading){
                    override fun onFinalSuccess(data: Any) {
                        // Posts the change before finishing so that other EventBus subscribers can
                        // react to it.
                        EventBus.getDefault().post(EventAddressChange())
                        finish()
                    }
                })
        }else{
            // 执行新增地址
            AppServiceWrapper.shopService.addAddress(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity as IDisposable,mPackBaseActivity as ILoading){
                    override fun onFinalSuccess(data: Any) {
                        EventBus.getDefault().post(EventAddressChange())
                        finish()
                    }
                })
        }

    }



    /**
     * Province, city and district as chosen; in add mode it stays null until the picker fires.
     */
    var mTriple: Triple<String, String, String>? = null

    /**
     * With by lazy, the picker is built the first time the location row is clicked; the listener
     * receives one item per picker level.
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext,
            object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
                override fun onOptionsSelect(
                    options1: PickerAddressItem,
                    options2: PickerAddressItem,
                    options3: PickerAddressItem
                ) {
                    Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                    // Keeps the item strings of the three choices, which submit sends as province,
                    // city and district.
                    mTriple = Triple(options1.item, options2.item, options3.item)
                    mTriple?.apply {
                        asaaea_tv_location.text = "${this.first}-${this.second}-${this.third}"
                    }
                }
            })
    }
}
