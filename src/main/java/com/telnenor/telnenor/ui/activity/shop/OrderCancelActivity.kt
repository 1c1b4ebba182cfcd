/*
 * Lets the user cancel a shop order by choosing a reason and adding a note. On init it fetches the
 * reason list from the shop service, stores it in apiCancelReasonList, feeds the reason texts to a
 * bottom dialog and shows the first one; picking in the dialog updates mIndex. Submitting sends
 * the order number, the chosen reason's aid and the trimmed note, then on success shows a message,
 * posts SynOrderEvent on EventBus and closes.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.BottomConfirmDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCancelReason
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.EventBus

class OrderCancelActivity : TemplateBarActivity() {
  companion object {
    fun goIntent(context: Context, orderSn: String) {
      val intent = Intent(context, OrderCancelActivity::class.java)
      intent.putExtra("KEY_ID", orderSn)
      context.startActivity(intent)
    }
  }

  override fun barTitle(): String = "取消订单"

  override fun addBodyView(): Any = R.layout.app_shop_activity_order_cancel

  lateinit var mOrderSn: String
  /**
   * Index of the selected reason within apiCancelReasonList; it starts at 0 and is changed only
   * through renderIndex.
   */
  var mIndex=0
  override fun getIntentExtras(intent: Intent) {
    super.getIntentExtras(intent)
    mOrderSn = intent.getStringExtra("KEY_ID") ?: throw ParamsException()

  }

  override fun onInit(savedInstanceState: Bundle?) {
    super.onInit(savedInstanceState)
    initView()

    initListener()

    // Runs after initView and initListener, so the click handlers exist before the data arrives;
    // until then they return early because the list is empty.
    loadData()
  }

  private fun loadData() {
    AppServiceWrapper.shopService.cancelReason()
        .compose(RxWrapper.rxObSchedulerHelper())
        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCancelReason>>(mPackBaseActivity,
            mPackBaseActivity) {
          override fun onFinalSuccess(data: List<ApiCancelReason>) {
            apiCancelReasonList.addAll(data)
            listDialog.loadData(data.map { it.reason })
            renderIndex(0)

          }
        })
  }


  private fun initListener() {
    findViewById<RTextView>(R.id.asaoc_rtv_summit).setOnClickListener {
      if (apiCancelReasonList.isEmpty()) {
        return@setOnClickListener
      }
      val s = findViewById<REditText>(R.id.asaoc_et_content).text.toString().trim()

      // Picks the element whose position equals mIndex, e.g. mIndex 2 in a list of three reasons
      // yields the third reason's aid; an out-of-range index gives null and the tap is ignored.
      val id = apiCancelReasonList.withIndex().filter { it.index == mIndex }.map { it.value }.firstOrNull()?.run {
        aid
      } ?:
          return@setOnClickListener

      AppServiceWrapper.shopService.cancelOrder(
          HashMap<String, Any>().apply {
            put("order_sn", mOrderSn)
            put("return_id", id)
            // The note typed under the reason goes with it.
            put("remark", s)
          })
          .compose(RxWrapper.rxObSchedulerHelper())
          .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
            override fun onFinalSuccess(data: Any) {
              post("取消成功！")
              EventBus.getDefault().post(SynOrderEvent())
              finish()
            }
          })
    }
  }

  val apiCancelReasonList by lazy {
    ArrayList<ApiCancelReason>()
  }

  private fun renderIndex(postion: Int) {
    mIndex = postion
    // With no reasons loaded there is nothing to index, but mIndex is still stored first.
    if (apiCancelReasonList.isEmpty()) {
      return
    }
    findViewById<CommonItemWidget>(R.id.asaoc_ciw_reason).getRightTextView().text = apiCancelReasonList!![postion].reason
  }

  /**
   * Created empty on first use; loadData fills it with the reason texts in the same order as
   * apiCancelReasonList, so a dialog position maps directly to a list index.
   */
  val listDialog by lazy {
    BottomConfirmDialog(mContext, listOf(), onItemClick = object : BottomConfirmDialog.OnItemClick {
      override fun onClick(postion: Int, name: String, dialog: BottomConfirmDialog) {
        dialog.dismiss()
        renderIndex(postion)
      }
    })
  }

  private fun initView() {
    findViewById<CommonItemWidget>(R.id.asaoc_ciw_reason).initCommonView2("取消订单", "选择原因", View.OnClickListener {
      if (apiCancelReasonList.isEmpty()) {
        return@OnClickListener
      }
      listDialog.show()
    }, false, true)
  }
}
