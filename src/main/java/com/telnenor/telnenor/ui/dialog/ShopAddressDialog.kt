/*
 * Shows the user's shop addresses in a dialog. Construction first wires the close button. It then
 * attaches the lazily built adapter to the RecyclerView, with an empty-state view, and requests
 * the address list. On success the result is handed to the adapter. When the list is empty, the
 * add button in the empty view opens AddressManageActivity. Each ApiAddress received through
 * EventBus on the main thread sends the same request again, so anything that posts an ApiAddress
 * causes the list to reload.
 */
package com.telnenor.telnenor.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.AddressManageActivity
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopAddressDialog(context: Context) : TemplateDialog(context) {
    /**
     * Returning true is the hook that lets onApiUserUpdateEvent receive posted ApiAddress objects
     * while the dialog is registered with EventBus.
     */
    override fun bindEventBus(): Boolean = true

    // Declared before init so the delegate exists when initAdapter() runs
    val mAdapter: BaseQuickAdapterWrapper<ApiAddress, BaseViewHolder> by lazy {
        // The adapter starts with null data, so rows appear only once loadData succeeds. Each row
        // shows only the address text of its ApiAddress.
        object : BaseQuickAdapterWrapper<ApiAddress, BaseViewHolder>(mContext, R.layout.app_shop_item_dialog_address, null) {
            override fun convert(holder: BaseViewHolder, item: ApiAddress) {
                holder.itemView.findViewById<TextView>(R.id.asida_tv_address).text = item.address
            }
        }
    }

    init {
        onInit()
        onInitListener()
    }

    private fun onInitListener() {
        findViewById<ImageView>(R.id.asa_iv_close).setOnClickListener {
            dismiss()
        }
    }

    private fun onInit() {
        initAdapter()
        loadData()
    }

    /**
     * Runs once at construction and again on every ApiAddress event. Each successful response is
     * handed to the adapter as a single page holding the whole list.
     */
    private fun loadData() {
        AppServiceWrapper
            .shopService
            .getAddressList()
            .compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                object : ApiSafeSimpleObserverWrapper<List<ApiAddress>>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: List<ApiAddress>) {
                        mAdapter.loadSinglePageData(data)
                    }
                }
            )
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.asa_rv_recycle).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // The adapter shows this view while it has no rows. That gives the user a way to
            // create the first address straight from the dialog.
            mAdapter.setEmptyView(layoutInflater.inflate(R.layout.app_shop_empty_dialog_address, null).apply {
                findViewById<RTextView>(R.id.aseda_rtv_add).setOnClickListener {
                    AddressManageActivity.goIntent(mContext, true)
                }
            })
        }
    }

    override fun layoutId(): Int = R.layout.app_shop_dialog_address

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: ApiAddress) {
        loadData()
    }

}
