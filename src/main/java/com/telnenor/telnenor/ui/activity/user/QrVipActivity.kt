/*
 * Shows a membership details screen built from two sources: a QrVipModel passed in through the
 * intent, and the signed-in user's detail. goIntent serializes the model to JSON under
 * "KEY_MODEL_JSON", and getIntentExtras parses it back into mQrVipModel. onInit then calls
 * initView, which fills the shop image, discount badges, name, phone and hours, followed by the
 * user's avatar, VIP mark, nickname, identity badge and level. initView reads the lateinit model,
 * so getIntentExtras must have set it first.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.user.QrVipModel
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

class QrVipActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, qrVipModel: QrVipModel) {
            context.startActivity(Intent(context, QrVipActivity::class.java).apply {
                // The model travels as a JSON string, so getIntentExtras must read this same key
                // back.
                putExtra("KEY_MODEL_JSON",GsonUtilsWrapper.toJson(qrVipModel))
            })
        }
    }

    lateinit var mQrVipModel: QrVipModel

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra, or JSON that parses to null, throws ParamsException instead of leaving
        // the lateinit field unset.
        mQrVipModel = GsonUtilsWrapper.fromJson(intent.getStringExtra("KEY_MODEL_JSON"),QrVipModel::class.java)?:throw ParamsException()
    }

    override fun addBodyView(): Any {
        return  R.layout.app_user_activity_rq_vip
    }

    override fun barTitle(): String {
        return "会员信息"
    }
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    private fun initView() {
        // With no user detail the method returns before touching any view, so even the shop fields
        // stay as the layout defines them.
        val apiUserDetail = getApiUserDetail()?:return
        findViewById<RImageView>(R.id.auarv_riv_image).loadImage(getMContext(),mQrVipModel.image)
        // Both discount views are shown or hidden together. GONE is used so that hidden badges
        // take no space.
        if(mQrVipModel.isDiscount()){
            findViewById<RTextView>(R.id.auarv_riv_discount).visibility = View.VISIBLE
            findViewById<RTextView>(R.id.auarv_rtv_discount2).visibility = View.VISIBLE
            findViewById<RTextView>(R.id.auarv_riv_discount).text = mQrVipModel.discountFormat()
            findViewById<RTextView>(R.id.auarv_rtv_discount2).text = "享受折扣："+mQrVipModel.discountFormat()
        }else{
            findViewById<RTextView>(R.id.auarv_riv_discount).visibility = View.GONE
            findViewById<RTextView>(R.id.auarv_rtv_discount2).visibility = View.GONE
        }
        findViewById<TextView>(R.id.auarv_tv_name).text  = mQrVipModel.name
        findViewById<TextView>(R.id.auarv_tv_phone).text  = "联系电话："+mQrVipModel.phone
        findViewById<TextView>(R.id.auarv_tv_time).text  = "营业时间："+mQrVipModel.time
        findViewById<RImageView>(R.id.auarv_riv_head).loadImage(getMContext(),apiUserDetail.head_img)
        // The VIP mark appears only when isVip() is true for the current user.
        findViewById<ImageView>(R.id.auarv_riv_headVip).visibility = if(apiUserDetail.isVip())View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.auarv_riv_nickName).text  = apiUserDetail.user_nickname
        // user_identity is converted to Int by NumberUtils.toInt before the identity label is
        // looked up.
        findViewById<TextView>(R.id.auarv_rtv_badge).text  = ApiUserDetail.getUserIdentity(NumberUtils.toInt(apiUserDetail.user_identity))
        findViewById<TextView>(R.id.auarv_iv_level).text  = apiUserDetail.getUserLevelIcon2()



    }




}
