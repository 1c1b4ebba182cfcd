/*
 * Lists the user's shop addresses and lets them add, edit, delete or mark one as default, or pick
 * one when opened in choose mode. The list comes from shopService.getAddressList and is bound row
 * by row in convertItem. Each row binding also records the default row in lastDefault, which
 * setDefault later uses to clear the old flag locally once the server call succeeds. Delete and
 * set-default change only the adapter's local data after success, while an EventAddressChange
 * reloads the whole list.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.event.EventAddressChange
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import kotlinx.android.synthetic.main.app_shop_item_address_manage.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 地址管理
 */
class AddressManageActivity : TemplateListActivity<ApiAddress>() {


    companion object {
        /**
         * chooseAddress travels under "KEY_TYPE" and is read back in getIntentExtras; leaving it
         * false opens the screen in edit mode, where item taps do nothing extra.
         */
        fun goIntent(context: Context, chooseAddress: Boolean = false) {
            val intent = Intent(context, AddressManageActivity::class.java)
            intent.putExtra("KEY_TYPE", chooseAddress)
            context.startActivity(intent)
        }

    }

    /**
     * Set while binding, so it holds the last bound row whose is_default is "1"; it stays null
     * until such a row has been bound.
     */
    var lastDefault: ApiAddress? = null

    /** 选择地址，而不是编辑 */
    var mChooseAddress: Boolean = false


    override fun barTitle(): String {
        return "地址管理"
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Handled on the main thread because it drives the refresh widget directly; any
     * EventAddressChange reloads the list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(event: EventAddressChange) {
        //刷新
        refreshWidget.autoRefresh()
    }

    override fun recycleViewPaddingLR(): Pair<Int, Int> {
        return Pair(0, 0)
    }

    override fun recycleContainerBgColor(): Int {
        return getKColor(R.color.motor_lbk_bg)
    }

    override fun itemLayoutId(): Int {
        return R.layout.app_shop_item_address_manage
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorDividerDecorationWrapper(mDividerColor = getKColor(R.color.motor_lbk_transparent), mDividerHeight = SizeUtils.dp2px(10f))
    }


    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)

        mChooseAddress= intent.getBooleanExtra("KEY_TYPE",false)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        barRightText.visibility = View.VISIBLE
        barRightText.text = "添加地址"

        // Opens the add/edit screen in mode 1 with the literal text "toJson", while the edit
        // button uses mode 0 with the serialized address.
        barRightText.setOnClickListener {
            //添加地址
            AddEditAddressActivity.goIntent(mContext, 1, "toJson")
        }
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiAddress) {
        with(helper.itemView) {
            asiam_tv_name.text = "${item.name}   ${item.mobile}"

            asiam_tv_address.text = item.address

            // is_default is a string flag. Both branches set all three views, so a recycled row
            // never keeps the previous item's badge state.
            if (item.is_default == "1") {
                lastDefault = item
                asiam_rtv_default.visibility = View.VISIBLE
                asiam_iv_loction_selected.visibility = View.VISIBLE
                asiam_rtv_loction_unselected.visibility = View.GONE
            } else {
                asiam_rtv_default.visibility = View.GONE
                asiam_iv_loction_selected.visibility = View.GONE
                asiam_rtv_loction_unselected.visibility = View.VISIBLE
            }

            // Only the "unselected" marker is wired; the default row hides it, so setting the
            // current default again is not offered.
            asiam_rtv_loction_unselected.setOnClickListener {
                setDefault(item)
            }

            asiam_tv_location_delete.setOnClickListener {
                // The delete request is sent only after the user confirms in the dialog.
                CenterTemplateDialog.showCommonCenterTemplateDialog(mContext, "确认删除？") {
                    deleteLocation(item)
                }
            }

            asiam_tv_location_edit.setOnClickListener {
                // If serialization yields null, the edit screen is not opened.
                val toJson = GsonUtilsWrapper.toJson(item)
                toJson?.let {
                    AddEditAddressActivity.goIntent(mContext, 0, toJson)
                }
            }


        }

    }

    override fun onRealLoadData()  = AppServiceWrapper.shopService.getAddressList()
        .compose(RxWrapper.rxObSchedulerHelper())
        .subscribe(object :
            ApiSafeSimpleObserverWrapper<List<ApiAddress>>(mPackBaseActivity, mPackBaseActivity, this) {
            override fun onFinalSuccess(data: List<ApiAddress>) {
                // The whole list arrives in one response and is passed to the adapter together
                // with the current page number.
                mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
            }
        })

    /**
     * 设置默认地址
     */
    fun setDefault(item: ApiAddress) {
        val queryHashMap = HashMap<String, Any>()
        queryHashMap["address_id"] = item.address_id
        AppServiceWrapper.shopService.setDefaultAdress(queryHashMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: Any) {
                    // The old flag is cleared before the new one is set. If item is the same
                    // object as lastDefault, it therefore ends as "1". A full redraw is needed
                    // because two rows change, and rebinding then updates lastDefault.
                    lastDefault?.is_default = "0"
                    item.is_default = "1"
                    mMBaseQuickAdapter.notifyDataSetChanged()
                }

            })

    }

    /**
     * 删除地址
     */
    fun deleteLocation(item: ApiAddress) {
        val queryHashMap = HashMap<String, Any>()
        // The request key is "address_ids" even though only one id is sent.
        queryHashMap["address_ids"] = item.address_id
        AppServiceWrapper.shopService.deleteAdress(queryHashMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: Any) {
                    // The item is removed from the local list without reloading the list from the
                    // server.
                    mMBaseQuickAdapter.data.remove(item)
                    mMBaseQuickAdapter.notifyDataSetChanged()
                }

            })
    }

    override fun onItemClick(item: ApiAddress) {
        super.onItemClick(item)

        // In choose mode the ApiAddress itself is posted as the event, and the screen closes.
        if (mChooseAddress) {
            EventBus.getDefault().post(item)
            finish()
        }

    }


}
