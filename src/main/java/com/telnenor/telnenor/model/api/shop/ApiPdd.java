/*
 * Describes one group-buy entry in a list: the activity, its participants, the goods, the store
 * logo and the user's order. order_status is looked up in PddStatusType for the title and the two
 * button labels. onStatusClick uses the same lookup to choose between paying and opening the
 * detail screen. A code with no type gives an empty title, untouched buttons and ignored taps.
 */
package com.telnenor.telnenor.model.api.shop;

import android.content.Context;
import android.view.View;

import com.telnenor.telnenor.model.local.shop.PddStatusType;
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity;
import com.telnenor.telnenor.ui.activity.shop.PddDetailActivity;
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable;
import com.pack.pack_wrapper.wrapper.smartshow.ILoading;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ApiPdd {

    public int activity_id;
    public long sdate;
    public long edate;
    public int num;
    public int is_full;
    public int store_id;
    public int aid;
    public int group_id;

    public int join_number;
    public int effective_time;
    public String goods_name;
    public String goods_thumb;
    public String shop_price;

    /**
     * Each participant carries its own order serial and status.
     */
    public List<GroupUserDTO> group_user;
    public ActivityInfoDTO activity_info;

    public static class ActivityInfoDTO {
        public int id;
        public int store_id;
        public int num;
        public int status;
        public long create_time;
        public int goods_id;
        public int is_full;
        public int activity_id;
    }

    public static class GroupUserDTO {
        public int id;
        public int uid;
        public int group_id;
        public String order_sn;
        public int status;
        public String user_name;
        public String user_head;
    }

    public StoreInfoDTO store_info;

    public static class StoreInfoDTO {
        public String store_logo;
    }

    //拼单列表订单状态：0-待付款  1-已付款 2-待成团 3-拼团成功 4-拼团失败
    public int order_status;
    public int pay_status;
    public String order_sn;
    public String sku_name;

    /**
     * Lookups use order_status; pay_status and activity_info.status play no part in them.
     */
    public PddStatusType getOrderStatusType() {
        return PddStatusType.Companion.getOrderTypeByIndex(order_status);
    }

    public String statusName() {
        PddStatusType orderStatusType = getOrderStatusType();
        if (orderStatusType == null) {
            return "";
        }
        return orderStatusType.getTitle();
    }

    /**
     * Same four-way show and hide as ApiOrder.renderBtn. A label shows its button, a null label
     * hides it with GONE, and no type leaves both buttons as they were.
     */
    public void renderBtn(RTextView btn1, RTextView btn2) {
        PddStatusType orderStatusType = getOrderStatusType();
        if (orderStatusType != null) {
            String btn1s = orderStatusType.getBtn1();
            String btn2s = orderStatusType.getBtn2();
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

    /**
     * Only a right tap on a GOING_TYPE entry goes to payment. A left tap on it, and either tap on
     * any other known type, opens the detail screen for order_sn. A code with no type returns
     * before either.
     */
    public void onStatusClick(
            Context context,
            IDisposable disposable,
            ILoading loading,
            boolean isRight
    ) {
        PddStatusType statusType = getOrderStatusType();
        if (statusType == null) {
            return;
        }
        if (statusType == PddStatusType.GOING_TYPE && isRight) {
            // The amount passed is shop_price, whereas ApiOrder passes payable_money.
            PayOrderActivity.Companion.goIntent(context, order_sn, shop_price, false);
        } else {
            PddDetailActivity.goIntent(context, order_sn);
        }
    }
}
