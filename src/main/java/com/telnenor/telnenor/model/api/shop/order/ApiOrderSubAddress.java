/*
 * Holds an order's shipping and receiver details plus timing fields, with a helper that joins the
 * address parts.
 */
package com.telnenor.telnenor.model.api.shop.order;

public class ApiOrderSubAddress {

    public String create_time;
    public String consign_time;
    public int consign_time_adjust;
    public String order_sn;
    public String receiver_name;
    public String receiver_mobile;
    public String province;
    public String city;
    public String district;
    public String receiver_address;
    public int address_id;
    public int shipping_company_id;
    public String finish_time;
    public String sign_time;
    public String remark;
    public String express_price;

    /**
     * Joins the parts with no separator: province A, city B, district C and address D give "ABCD".
     * String concatenation turns a null part into the text "null".
     */
    public String detailAddress() {
        return "" + province + city + district + receiver_address;
    }
}
