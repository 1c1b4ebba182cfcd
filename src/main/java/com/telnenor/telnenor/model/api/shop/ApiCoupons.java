/*
 * Describes one coupon and turns its status code into a label.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiCoupons {

    /**
     * id : 2
     * name : 四五折优惠券
     * money : 100.00
     * min_order_money : 200.00
     * start_time : 1537113809
     * end_time : 1542211582
     * status : 1
     */

    public Integer id;
    public String name;
    public String money;
    public String min_order_money;
    public Integer start_time;
    public String coupon_name;
    public String end_time;
    public int status;

    /**
     * Maps 1 to unused, 2 to in use, 3 to used, 4 to invalid and 0 to expired; other codes give an
     * empty string. status is a primitive int, so an absent key reads as 0 and shows as expired.
     */
    public String getStatuString() {
        switch (status) {
            case 1:
                return "未使用";
            case 2:
                return "占用中";
            case 3:
                return "已使用";
            case 4:
                return "已失效";
            case 0:
                return "已过期";
            default:
                return "";
        }
    }
}
