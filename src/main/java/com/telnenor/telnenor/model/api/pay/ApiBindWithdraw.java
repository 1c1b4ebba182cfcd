package com.telnenor.telnenor.model.api.pay;

/**
 * A bound withdrawal account; its boxed numbers stay null when the server omits them.
 */
public class ApiBindWithdraw {

    /**
     * is_default : 1
     * create_time : 1545116853
     * update_time : 1545116853
     * account_type : 2
     * true_name :
     * user_id : 1806080
     * id : 1
     * add_time : 1545116853
     * success_at : 1545116853
     * status : 1   2-支付宝   4-微信
     */

    public Integer is_default;
    public String account_id;
    public String qrcode;
    public Integer account_type;
    public String true_name;
    public Integer status;
}
