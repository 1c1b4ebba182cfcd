/*
 * Runs a VIP purchase screen: on init it attaches adapters to three lists and then requests time
 * options, rights and right descriptions from the user service, appending each result to the list
 * its adapter already wraps. Tapping a time option stores its position in `type` and rebinds the
 * grid so that only the chosen cell is highlighted. The pay button builds an order from the
 * selected option, posts it, and opens PayOrderActivity with the returned order number. When an
 * EventPaySuccess arrives, the screen closes. The adapters hold the same list instances that the
 * loaders fill, so new data must be added to those lists rather than assigned as new lists.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.api.user.ApiVipRight
import com.telnenor.telnenor.model.api.user.ApiVipRightDes
import com.telnenor.telnenor.model.api.user.ApiVipTimeType
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BeVIPActivity : TemplateBarActivity() {

    /**
     * The container is looked up in the body layout, and the nullable LinearLayout type lets a
     * failed lookup pass through as null.
     */
    override fun statusBarImageEnable(): Pair<Boolean, LinearLayout?> {
        return Pair(true, findViewById(R.id.auabv_ll_container))
    }

    override fun barEnable(): Boolean {
        return false
    }

    override fun barTitle(): String {
        return ""
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_be_vip
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread. Any posted payment success closes this screen, whichever order
     * produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        finish()
    }

    /**
     * Adapters are attached before loadData starts, so a response that arrives later notifies an
     * adapter already bound to its RecyclerView.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initRecyclerview()
        loadData()

        findViewById<ImageView>(R.id.auabv_iv_finish)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        finish()
                    }
                }
            )

        findViewById<RTextView>(R.id.auabv_rtv_pay)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        buy()
                    }
                }
            )
    }

    fun initRecyclerview() {
        findViewById<RecyclerView>(R.id.auabv_rcy_right)
            .layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.auabv_rcy_right).adapter = rightAdapter

        findViewById<RecyclerView>(R.id.auabv_rcy_right_des)
            .layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.auabv_rcy_right_des)
            .adapter = rightDesAdapter

        findViewById<RecyclerView>(R.id.auabv_rcy_time_type)
            .layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.auabv_rcy_time_type)
            .adapter = timeAdapter
    }


    /**
     * The three requests run independently and may finish in any order. Each success appends to
     * its list, so a second call to loadData would duplicate every entry.
     */
    fun loadData() {
        val map = HashMap<String, Any>()
        map["group"] = 0
        AppServiceWrapper.userService.vipRechargeRule(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVipTimeType>>(
                this@BeVIPActivity as IDisposable,
                this@BeVIPActivity as ILoading,
                null
            ) {
                override fun onFinalSuccess(data: List<ApiVipTimeType>) {
                    // This must add to timeData in place. Reassigning the list would leave
                    // timeAdapter showing the old instance.
                    timeData.addAll(data)
                    timeAdapter.notifyDataSetChanged()
                }
            })

        AppServiceWrapper.userService.vipRight()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVipRight>>(
                this@BeVIPActivity as IDisposable,
                this@BeVIPActivity as ILoading,
                null
            ) {
                override fun onFinalSuccess(data: List<ApiVipRight>) {
                    rightData.addAll(data)
                    rightAdapter.notifyDataSetChanged()
                }

            })


        AppServiceWrapper.userService.vipRightDes()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVipRightDes>>(
                this@BeVIPActivity as IDisposable,
                this@BeVIPActivity as ILoading,
                null
            ) {
                override fun onFinalSuccess(data: List<ApiVipRightDes>) {
                    rightDesData.addAll(data)
                    rightDesAdapter.notifyDataSetChanged()
                }
            })
    }

    // position of the selected time option in timeData
    var type = 0
    /**
     * The guard covers an empty timeData before the rules load: 0 is not in 0 until 0, so the
     * purchase is skipped. It also covers a type of -1 stored by a click that lands while the
     * position is unknown.
     */
    fun buy() {
        if (type !in timeData.indices) return
        val map = HashMap<String, Any>()
        map["order_type"] = 1
        map["order_money"] = timeData[type].money
        map["product_id"] = timeData[type].id
        AppServiceWrapper.payService.makeOrder(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<ApiOrderReslut>(
                    mPackBaseActivity as IDisposable,
                    mPackBaseActivity as ILoading
                ) {
                override fun onFinalSuccess(data: ApiOrderReslut) {
                    // The amount is read back from the map and turned into text with toString(),
                    // so PayOrderActivity receives whatever string form money has.
                    PayOrderActivity.goIntent(mContext, data.order_sn, map["order_money"].toString(), true)
                }
            })
    }


    /**
     * Shown in a three-column grid. Each cell loads the right's image through Glide and sets its
     * name.
     */
    val rightData = mutableListOf<ApiVipRight>()
    val rightAdapter = object :
        BaseQuickAdapter<ApiVipRight, BaseViewHolder>(R.layout.app_choose_item_verify_right, rightData) {

        override fun convert(helper: BaseViewHolder, item: ApiVipRight) {
            GlideWrapper.loadImage(
                helper.itemView.findViewById<ImageView>(R.id.acivr_pic),
                mContext,
                item.image
            )
            helper.itemView.findViewById<TextView>(R.id.acivr_name).text = item.name
        }

    }

    /**
     * Indexed by type in both buy and the highlight check, so list order decides which option a
     * position refers to.
     */
    val timeData = mutableListOf<ApiVipTimeType>()
    val timeAdapter = object :
        BaseQuickAdapter<ApiVipTimeType, BaseViewHolder>(R.layout.app_user_item_vip_time_type, timeData) {

        override fun convert(helper: BaseViewHolder, item: ApiVipTimeType) {
            helper.itemView.findViewById<TextView>(R.id.auivtt_type).text = item.name
            val rtv = helper.itemView.findViewById<RRelativeLayout>(R.id.auivtt_parent).helper
            // Both branches set the background and the corner icon. Recycled cells keep their
            // earlier state, so leaving either one out would show stale highlights.
            if (type == helper.adapterPosition) {
                rtv?.setBackgroundColorNormal(getKColor(R.color.motor_lbk_bg_vip))
                helper.itemView.findViewById<ImageView>(R.id.auivtt_iv_corner).visibility = View.VISIBLE
            } else {
                rtv?.setBackgroundColorNormal(getKColor(R.color.white))
                helper.itemView.findViewById<ImageView>(R.id.auivtt_iv_corner).visibility = View.GONE
            }

            // The listener reads adapterPosition at click time rather than at bind time, so it
            // stays correct after items shift. notifyDataSetChanged then rebinds every cell, which
            // clears the highlight on the cell chosen before.
            helper.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    type = helper.adapterPosition
                    notifyDataSetChanged()
                }
            })
        }

    }

    /**
     * Shown as a single-column vertical list with one name per row.
     */
    val rightDesData = mutableListOf<ApiVipRightDes>()
    val rightDesAdapter =
        object : BaseQuickAdapter<ApiVipRightDes, BaseViewHolder>(R.layout.app_user_item_vip_right_des, rightDesData) {

            override fun convert(helper: BaseViewHolder, item: ApiVipRightDes) {
                helper.itemView.findViewById<TextView>(R.id.auivrd_name).text = item.name

            }
        }


    companion object {
        /**
         * Starts this screen with no extras. All of its content is fetched in onInit.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, BeVIPActivity::class.java))
        }
    }


}
