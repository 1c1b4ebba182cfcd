/*
 * Shows a paged list of coupons that can be claimed. The filter values arrive as three string
 * extras, which goIntent writes and getIntentExtras reads back under the same keys. onRealLoadData
 * sends these values to the coupon query, and convertItem binds each returned coupon to a row. A
 * tap on a row's button calls getCoupons. When the claim succeeds, the item is marked as claimed
 * in memory and the list is redrawn, so the row changes without a reload.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCoupons
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RTextView

class VipCouponsActivity: TemplateListActivity<ApiCoupons>() {
    var money = String()

    var category = String()

    var all_money = String()

    override fun getIntentExtras(intent: Intent) {
        // If an extra is missing, getStringExtra gives null, and Kotlin's toString on null turns
        // it into the text "null", not an empty string.
        money = intent.getStringExtra("KEY_VALUES1").toString()
        category = intent.getStringExtra("KEY_VALUES2").toString()
        all_money = intent.getStringExtra("KEY_VALUES3").toString()
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiCoupons) {
        val itemView = helper.itemView

        itemView.findViewById<TextView>(R.id.asifc_tv_money).setText(item.money)
        itemView.findViewById<TextView>(R.id.asifc_tv_conditions).setText("满${item.min_order_money}可用")
        itemView.findViewById<TextView>(R.id.asifc_tv_scope).setText(item.name)
        itemView.findViewById<TextView>(R.id.asifc_tv_time).setText("有效期至\n${item.end_time}")
        //event
        itemView.findViewById<RTextView>(R.id.asifc_tv_get).setOnClickListener {
            getCoupons(item)
        }

        //default setting
        if (item.status == 0) {
            itemView.findViewById<RTextView>(R.id.asifc_tv_get).setText("立即领取")
            itemView.findViewById<RTextView>(R.id.asifc_tv_get).isEnabled = true
        } else {
            itemView.findViewById<RTextView>(R.id.asifc_tv_get).setText("已领取")
            itemView.findViewById<RTextView>(R.id.asifc_tv_get).isEnabled = false
        }
    }

    override fun onRealLoadData() {
        val params = hashMapOf<String, Any>()
        // The three filter values are sent just as they were received, with no checks.
        params["money"] = money
        params["category_id"] = category
        params["is_single"] = 0
        params["all_money"] = all_money

        AppServiceWrapper.shopService.vipCoupons(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCoupons>>(getMPackBaseActivity() as IDisposable, getMPackBaseActivity() as ILoading, this as IRefresh) {
                override fun onFinalSuccess(data: List<ApiCoupons>) {
                    BaseQuickAdapterWrapper.loadMulitPageData(getMMBaseQuickAdapter(), data, getMPageHelper().getMCurrPage())
                }
            })
    }

    /**
     * The claim sends only the coupon id. The observer gets no refresh handle here, so a claim
     * does not start a list reload.
     */
    fun getCoupons(item: ApiCoupons) {
        val params = hashMapOf<String, Any>()
        params["cid"] = item.id
        AppServiceWrapper.shopService.getCoupons(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(getMPackBaseActivity() as IDisposable, getMPackBaseActivity() as ILoading) {
                override fun onFinalSuccess(data: Any) {
                    // Setting status to 1 makes convertItem draw the row as claimed on the next
                    // bind. notifyDataSetChanged then rebinds every visible row.
                    item.status = 1
                    getMMBaseQuickAdapter().notifyDataSetChanged()
                }
            })
    }

    companion object{
        /**
         * all_money defaults to "", so callers that leave it out still send that extra as an empty
         * string.
         */
        fun goIntent(context: Context, money: String, category: String, all_money: String = "") {
            val intent = Intent(context, VipCouponsActivity::class.java)
            intent.putExtra("KEY_VALUES1", money)
            intent.putExtra("KEY_VALUES2", category)
            intent.putExtra("KEY_VALUES3", all_money)
            context.startActivity(intent)
        }
    }

    override fun barTitle(): String {
        return "领取优惠券"
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_shop_item_fragment_coupons
    }
}
