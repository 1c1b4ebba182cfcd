/*
 * Shows the user's saved motors page by page and lets one be chosen, deleted or added.
 * onRealLoadData requests the current page and passes the result, with that page number, to
 * loadMulitPageData on the shared adapter. convertItem binds each row and wires its delete icon to
 * deleteMotor, which drops the row locally only after the server confirms. Tapping a row posts
 * EventMyCarGarageChoose with the motor's aid and name over EventBus, then closes the screen. The
 * toolbar's right icon opens VerifyMotorActivity with argument 1.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.choose.ApiMyMotor
import com.telnenor.telnenor.model.event.EventMyCarGarageChoose
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import org.greenrobot.eventbus.EventBus

class MyCarGarageActivity : TemplateListActivity<ApiMyMotor>() {
    override fun loadMoreEnable(): Boolean {
        return true
    }

    /**
     * Each view lookup goes through ?.let, so a layout lacking one of these ids skips that field
     * instead of crashing.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiMyMotor) {
        val itemView = helper.itemView
        itemView.findViewById<ImageView>(R.id.amimmg_iv_car_icon)?.let {
            GlideWrapper.loadImage(it, mContext, item.images)
        }
        itemView.findViewById<TextView>(R.id.amimmg_iv_car_type_name)?.let {
            it.text = item.name
        }
        itemView.findViewById<TextView>(R.id.amib_iv_car_verifytime)?.let {
            it.text = item.pass_time
        }
        itemView.findViewById<ImageView>(R.id.amimmg_iv_delete)?.let {
            // The listener is set again on every bind, so a recycled row always deletes the motor
            // it currently shows.
            it.setOnClickListener {
                deleteMotor(item)
            }
        }
    }

    override fun onItemClick(it: ApiMyMotor) {
        super.onItemClick(it)
        // EventBus delivers a plain post only to subscribers registered at this moment, so the
        // receiving screen must already be registered.
        EventBus.getDefault().post(EventMyCarGarageChoose(it.aid,it.name))
        finish()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Runs after super.onInit, so the template's own setup has finished before the toolbar
        // icon is changed.
        initRight()
    }

    fun initRight() {
        barRightIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.app_add_circle))
        barRightIcon.visibility = View.VISIBLE
        barRightIcon.setOnClickListener {
            VerifyMotorActivity.goIntent(mContext,1)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_motor_item_my_motor_garage
    }

    override fun barTitle(): String {
        return "我的车库"
    }

    override fun onRealLoadData() {
        val map = HashMap<String, Any>()
        // The requested page is read from mPageHelper, and the same value is passed to
        // loadMulitPageData below with the results.
        map["page"] = mPageHelper.mCurrPage
        AppServiceWrapper.motorChooseService.getMyMotorList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object :
                    ApiSafeSimpleObserverWrapper<List<ApiMyMotor>>(
                        this, this, this
                    ) {
                    override fun onFinalSuccess(data: List<ApiMyMotor>) {
                        BaseQuickAdapterWrapper.loadMulitPageData(
                            mMBaseQuickAdapter, data, mPageHelper.mCurrPage
                        )

                    }
                }
            )
    }

    /**
     * Sends only the motor's aid. The list is not touched until the call succeeds, so a failed
     * delete leaves the row visible.
     */
    fun deleteMotor(motor: ApiMyMotor) {
        val map = HashMap<String, Any>()
        map["aid"] = motor.aid
        AppServiceWrapper.motorChooseService.deleteMyMotor(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object :
                    ApiSafeSimpleObserverWrapper<Any>(
                        this, this, this
                    ) {
                    override fun onFinalSuccess(data: Any) {
                        // List.remove drops the first element equal to motor, then the whole list
                        // is redrawn.
                        mMBaseQuickAdapter.data.remove(motor)
                        mMBaseQuickAdapter.notifyDataSetChanged()
                    }
                }
            )
    }

    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, MyCarGarageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
