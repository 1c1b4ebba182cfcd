/*
 * Represents one order in the shop order list and drives its row. status is looked up in
 * OrderStatusType for the title and the two button labels. onStatusClick sends a tap on the left
 * or right button to a screen or a view-model call, chosen by the same code. When a code yields no
 * type, the title is empty, the buttons are left unchanged and taps are ignored. The after-sale
 * and comment actions act on the first entry of goods only.
 */
package com.telnenor.telnenor.model.api.shop;

import android.content.Context;
import android.view.View;

import com.telnenor.telnenor.model.local.shop.LocalCommentMix;
import com.telnenor.telnenor.model.local.shop.OrderStatusType;
import com.telnenor.telnenor.ui.activity.shop.OrderAfterSaleActivity;
import com.telnenor.telnenor.ui.activity.shop.OrderCancelActivity;
import com.telnenor.telnenor.ui.activity.shop.OrderCommentActivity;
import com.telnenor.telnenor.ui.activity.shop.OrderDetailActivity;
import com.telnenor.telnenor.ui.activity.shop.OrderLogisticsActivity;
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity;
import com.telnenor.telnenor.viewmodel.shop.ShopOrderViewModel;
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable;
import com.pack.pack_wrapper.wrapper.smartshow.ILoading;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ApiOrder {


    /**
     * store_id : 3
     * order_sn : 123344545545
     * order_type : 1
     * activity_type : 0
     * status : 2
     * payable_money : 100.00
     * real_money : 10.00
     * create_time : 2018-07-18 22:22:22
     * cancel_time : 2019-01-05 06:44:38
     * actual_price : 1
     * goods : [{"activity_id":5,"goods_id":444,"sku_id":15,"goods_name":"泉","goods_thumb":"/uploads/20181120/fc7f8f1c924a86766f0e4cd4fb964fe5.jpg","goods_money":0,"shop_price":"10.00","is_evaluate":0,"order_status":1,"refund_status":0,"shipping_status":0,"refund_type":0,"refund_require_money":"0.00","refund_time":0,"nonrefundable":0,"refund_real_money":"0.00","refund_balance_money":"0.00","remark":"","refund_reason":"","express_no":"","express_company_id":0,"sender_id":0,"refund_shipping_code":"","refund_shipping_company":"","num":96,"share_sign":"","order_sn":"123344545545"}]
     * is_remind : {"info":0,"hour":67}
     * store_info : {"store_id":3,"user_id":2,"store_name":"店铺1","store_logo":"/uploads/20180913/f03229e0f37c3a97e7b37661cc46d139.png","store_desc":"","province_code":"310000","city_code":"310103","latitude":"","longitude":"","province":"上海市","city":"上海市","district":"黄浦区","twon":"半淞园路街道","address":"哈哈测试","address_desc":"","state":1,"create_time":1536834218,"recording":1,"update_time":1547924313,"set_proportion":0,"firm_name":"","firm_code":"","organization_code":"","legal_person":"","contact_person":"","company_code":"","bus_lice_img":"","card_imgs":"","area_code":"","company_addr":"","company_name":""}
     */

    public int store_id;
    public String order_sn;
    public int order_type;
    public int activity_type;
    public int status;
    public String payable_money;
    public String real_money;
    public String create_time;
    public String cancel_time;
    public ApiOrderTimer is_remind;
    public ApiShopStore store_info;
    public List<ApiOrderGood> goods;

    /**
     * Delegates to OrderStatusType. Every caller below checks the result for null, so a code with
     * no type is treated as no status.
     */
    public OrderStatusType getOrderStatusType() {
        return OrderStatusType.Companion.getOrderTypeByIndex(status);
    }

    public String statusName() {
        OrderStatusType orderStatusType = getOrderStatusType();
        if (orderStatusType != null) {
            return orderStatusType.getTitle();
        }
        return "";
    }

    /**
     * isRight says which button was tapped. -1 opens the detail screen for either button. 0
     * cancels on the left and pays payable_money on the right. 1 starts after-sale on the left and
     * asks for shipping on the right. 2 shows logistics on the left and confirms receipt on the
     * right. 3 opens the comment screen on the right only, and 4 opens the detail on the left
     * only. Other codes do nothing.
     */
    public void onStatusClick(
            Context context,
            IDisposable disposable,
            ILoading loading,
            boolean isRight
    ) {
        OrderStatusType orderStatusType = getOrderStatusType();
        // The early return happens before the code checks, so a code missing from OrderStatusType
        // does nothing even if a branch below names it.
        if (orderStatusType == null) {
            return;
        }
        if (status == -1) { //已取消 -取消
            OrderDetailActivity.Companion.goIntent(context, order_sn, order_type);
        } else if (status == 0) { //待支付 -
            if (!isRight) {
                OrderCancelActivity.Companion.goIntent(context, order_sn);
            } else {
                PayOrderActivity.Companion.goIntent(context, order_sn, payable_money, false);
            }
        } else if (status == 1) {//待发货 -
            if (!isRight) {
                // get(0) would fail on an empty or null list, so the tap is dropped. With three
                // goods, only goods.get(0) is sent to after-sale.
                if (goods == null || goods.isEmpty()) return;
                // This branch converts with apiOrderGood2LocalCommentMix2, and the status 3 branch
                // with apiOrderGood2LocalCommentMix. They are separate methods, so keep each with
                // its screen.
                LocalCommentMix commentMix = LocalCommentMix.Companion.apiOrderGood2LocalCommentMix2(goods.get(0));
                OrderAfterSaleActivity.Companion.goIntent(context, commentMix);
            } else {
                // This branch opens no screen. The request gets the caller's disposable and
                // loading objects and only order_sn.
                ShopOrderViewModel.remindOrder(order_sn, disposable, loading);
                //提醒发货
            }
        } else if (status == 2) {//已发货 -
            if (!isRight) {
                OrderLogisticsActivity.Companion.goIntent(context, order_sn);
            } else {
                // Receipt confirmation also receives the context, unlike the reminder call.
                ShopOrderViewModel.receiveOrder(context, order_sn, disposable, loading);
            }
        } else if (status == 3) {//交易成功 -
            if (isRight) {
                if (goods == null || goods.isEmpty()) return;
                LocalCommentMix commentMix = LocalCommentMix.Companion.apiOrderGood2LocalCommentMix(goods.get(0));
                OrderCommentActivity.Companion.goIntent(context, commentMix);
            }
        } else if (status == 4) {//已退款 -
            if (!isRight) {
                OrderDetailActivity.Companion.goIntent(context, order_sn, order_type);
            }
        }
    }

    /**
     * Shows a button only when OrderStatusType gives it a label, and hides the other with GONE so
     * it takes no space. With no type, both buttons keep whatever visibility and text they already
     * had.
     */
    public void renderBtn(RTextView btn1, RTextView btn2) {
        OrderStatusType orderStatusType = getOrderStatusType();
        if (orderStatusType != null) {
            String btn1s = orderStatusType.getBtn1();
            String btn2s = orderStatusType.getBtn2();
            // The four branches cover each null and non-null pairing of the two labels.
            if (btn1s != null && btn2s != null) {
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText(btn1s);
                btn2.setText(btn2s);
            } else if (btn1s != null && btn2s == null) {
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn1.setText(btn1s);
            } else if (btn1s == null && btn2s != null) {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText(btn2s);
            } else {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
            }
        }
    }


}
