/*
 * Shows a four-column grid of shop tags fetched from the settle service and lets the user toggle
 * any number of them before confirming. The intent extra picks which tag list is requested. onInit
 * builds the grid and then starts the request, and the response is appended to typeData, the same
 * list the adapter was built over. Each tap flips that tag's isSelected flag and redraws the grid,
 * and the bar's right button posts the selected tags on EventBus and closes the screen.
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
import com.telnenor.motor_wrapper.model.ApiShopTag
import com.telnenor.motor_wrapper.model.event.EventShopTagChoosed
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import kotlinx.android.synthetic.main.app_settle_activity_shop_type.*
import kotlinx.android.synthetic.main.app_settle_item_shop_type.view.*
import org.greenrobot.eventbus.EventBus

class ShopTagsActivity : TemplateBarActivity() {

    // 0 loads hotel tags, 1 loads maintenance tags
    var type = 0
    /**
     * Holds every loaded tag together with its selection state. It must stay declared above
     * adapter, because the adapter's initializer passes this list in and property initializers run
     * top to bottom.
     */
    val typeData = mutableListOf<ApiShopTag>()

    @SuppressLint("CheckResult")
    fun loadData() {
        // Whichever tag list is fetched, the request always sends type as an empty string.
        val map = mutableMapOf<String,Any>()
        map["type"]=""
        // Any type value other than 0 or 1 sends no request, so the grid stays empty.
        if (type==0){
            AppServiceWrapper.settleService.shopHotelTag(map).compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                    ApiSafeSimpleObserverWrapper<List<ApiShopTag>>(this,this, null){
                    override fun onFinalSuccess(data: List<ApiShopTag>) {
                        // Appends to what is already in the list, so calling loadData a second
                        // time would show each tag twice.
                        typeData.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                })
        }else if (type==1){
            AppServiceWrapper.settleService.shopMantenanceTag(map).compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object :
                    ApiSafeSimpleObserverWrapper<List<ApiShopTag>>(this,this, null){
                    override fun onFinalSuccess(data: List<ApiShopTag>) {
                        typeData.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                })
        }
    }



    /**
     * Selection is stored on the ApiShopTag objects rather than in the views, so a recycled view
     * takes the right state again in convert.
     */
    val adapter: BaseQuickAdapter<ApiShopTag, BaseViewHolder> =
        object : BaseQuickAdapter<ApiShopTag, BaseViewHolder>(R.layout.app_settle_item_shop_type,
            typeData) {
            override fun convert(holder: BaseViewHolder, item: ApiShopTag) {
                with(holder.itemView){
                    // Copies the model flag onto the view's selected state, which also clears a
                    // recycled view that last showed a selected tag.
                    if (item.isSelected) asist_ll_type.isSelected = true else asist_ll_type.isSelected = false
                    asist_tv_type.text=item.name
                    asist_ll_type.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            // There is no limit, so any number of tags can be chosen. The full
                            // redraw then repaints the row from the new flag.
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
        return "选择标签"
    }
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }

    fun initView() {
        barRightText.visibility=View.VISIBLE
        barRightText.text="完成"
        barRightText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Collects the selected tags in grid order. If nothing is selected, an empty list
                // is still posted.
                val list = mutableListOf<ApiShopTag>()
                typeData.map {
                    if (it.isSelected)list.add(it)
                }
                EventBus.getDefault().post(EventShopTagChoosed(list))
                finish()
            }
        })
        // Lays out four tags per row.
        asastt_rv_type.layoutManager= GridLayoutManager(mContext,4)
        asastt_rv_type.adapter = adapter
    }

    override fun getIntentExtras(intent: Intent) {
        // When the extra is missing, this defaults to 0, which loads the hotel tags.
        type = intent.getIntExtra(KEY_ID,0)
    }

    companion object {
        private const val KEY_ID = "KEY_ID"

        /**
         * key becomes type: 0 requests shopHotelTag and 1 requests shopMantenanceTag.
         */
        fun goIntent(context: Context, key: Int) {
            val intent = Intent(context, ShopTagsActivity::class.java)
            intent.putExtra(KEY_ID, key)
            context.startActivity(intent)
        }
    }

}
