/*
 * Shows a four-column grid of shop types from the settle service's shopType request and lets the
 * user toggle any number of them. onInit sets up the grid and then loads the data. Results are
 * appended to typeData, which backs the adapter, and each tap flips that item's isSelected flag
 * and redraws. The bar's right button posts the selected types as EventShopTypeChoosed and closes
 * the screen.
 */
package com.telnenor.telnenor.ui.activity.settle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiShopType
import com.telnenor.motor_wrapper.model.event.EventShopTypeChoosed
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_settle_activity_shop_type.*
import kotlinx.android.synthetic.main.app_settle_item_shop_type.view.*
import org.greenrobot.eventbus.EventBus

class ShopTypeActivity : TemplateBarActivity() {

    /**
     * Declared before adapter because the adapter's initializer passes this list in. Swapping the
     * two would hand the adapter an uninitialized value.
     */
    val typeData = mutableListOf<ApiShopType>()

    @SuppressLint("CheckResult")
    fun loadData() {
        val map = mutableMapOf<String,Any>()
        // The request always sends type as an empty string.
        map["type"]=""
        AppServiceWrapper.settleService.shopType(map).compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiShopType>>(this,this, null){
                override fun onFinalSuccess(data: List<ApiShopType>) {
                    // Appends to what is already there, so a repeat call would add the types
                    // again.
                    typeData.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            })
    }


    val adapter: BaseQuickAdapter<ApiShopType,BaseViewHolder> =
        object : BaseQuickAdapter<ApiShopType,BaseViewHolder>(R.layout.app_settle_item_shop_type,typeData){
            override fun convert(holder: BaseViewHolder, item: ApiShopType) {
                with(holder.itemView){
                    if (item.isSelected) asist_ll_type.isSelected = true else asist_ll_type.isSelected = false
                    // Shows storeclass_name, while the tag screen shows name, although both use
                    // the same item layout.
                    asist_tv_type.text=item.storeclass_name
                    asist_ll_type.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            // Flips the flag, then redraws every row so the selected look follows
                            // the model.
                            if (item.isSelected)item.isSelected=false else item.isSelected=true
                            notifyDataSetChanged()
                        }
                    })
                }
            }
        }

    override fun addBodyView(): Any {
        return R.layout.app_settle_activity_shop_type
    }

    override fun barTitle(): String {
        return "选择类型"
    }
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }

    fun initView() {
        barRightText.visibility=View.VISIBLE
        barRightText.text="完成"
        // Uses the same four-column grid and activity layout as the tag screen.
        asastt_rv_type.layoutManager= GridLayoutManager(mContext,4)
        asastt_rv_type.adapter = adapter
        barRightText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Gathers the selected types in list order. An empty list is posted when nothing
                // is chosen.
                val list = mutableListOf<ApiShopType>()
                typeData.map {
                    if (it.isSelected) list.add(it)
                }
                EventBus.getDefault().post(EventShopTypeChoosed(list))
                finish()
            }
        })

    }

    companion object{
        /**
         * Passes no extra, since this screen has only one list of types to load.
         */
        fun goIntent(context: Context) {
            val intent=Intent(context,ShopTypeActivity::class.java)
            context.startActivity(intent)
        }

    }

}
