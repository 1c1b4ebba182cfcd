/*
 * Runs two shop-order actions that callers can use without a view model instance: sending a
 * receipt reminder for an order, and confirming receipt once the user accepts a centered dialog.
 * Both requests go through AppServiceWrapper.shopService, switch schedulers with
 * RxWrapper.rxObSchedulerHelper, and report through an ApiSafeSimpleObserverWrapper built from the
 * caller's IDisposable and ILoading. Only a successful confirmation also posts SynOrderEvent on
 * the default EventBus.
 */
package com.telnenor.telnenor.viewmodel.shop

import android.content.Context
import android.view.View

import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.viewmodel.BaseViewModel
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper

import org.greenrobot.eventbus.EventBus

class ShopOrderViewModel : BaseViewModel() {
    companion object {
        @JvmStatic
        fun remindOrder(orderSn: String, iDisposable: IDisposable, iLoading: ILoading) {
            AppServiceWrapper.shopService
                .remindOrder(orderSn)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(iDisposable, iLoading) {
                    // Only the success case is overridden, so every other outcome is left to
                    // ApiSafeSimpleObserverWrapper's own handling.
                    override fun onFinalSuccess(data: Any) {
                        SmartToastWrapper.show("提醒收货成功！")
                    }
                })
        }

        @JvmStatic
        fun receiveOrder(
            context: Context,
            orderSn: String,
            iDisposable: IDisposable,
            iLoading: ILoading
        ) {
            // The dialog is kept in a local so the success callback below can dismiss it.
            val dialog = CenterTemplateDialog(context)
            dialog.initCommonView(
                "确认收货吗？",
                null,
                null,
                "确认收货",
                null,
                object : View.OnClickListener {
                    // No request is sent until the confirm button is clicked.
                    override fun onClick(v: View?) {
                        AppServiceWrapper.shopService
                            .receiveOrder(orderSn)
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object :
                                ApiSafeSimpleObserverWrapper<Any>(iDisposable, iLoading) {
                                override fun onFinalSuccess(data: Any) {
                                    // This is the only place the dialog is dismissed, so nothing
                                    // here closes it when the request fails.
                                    dialog.dismiss()
                                    SmartToastWrapper.show("收货成功！")
                                    // The event is posted only after a successful receipt,
                                    // following the dismiss and the toast.
                                    EventBus.getDefault().post(SynOrderEvent())
                                }
                            })
                    }
                }
            ).show()
        }
    }
}
