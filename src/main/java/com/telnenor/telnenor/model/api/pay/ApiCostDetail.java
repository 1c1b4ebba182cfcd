package com.telnenor.telnenor.model.api.pay;

public class ApiCostDetail {

    /**
     * id : 3
     * user_id : 1806080
     * type : 2
     * money : -6
     * change_time : 1546569282
     * desc : 充电无理由给用户qq减余额
     * change_type : 100
     * order_sn : 333333
     * goods_id : 189
     * before_money : 374
     * after_money : 368
     * create_time : 1546569291
     * update_time : 1546569291
     * rel_id : 189
     * aid : 1546569283
     * admin_id : 4
     * exch_id : 0
     * pay_code : 0
     * remark :
     */

    public Integer user_id;
    /**
     * Amounts are strings, so arithmetic needs parsing first.
     */
    public String change_money;
    public String order_no;
    public Integer goods_id;
    /**
     * In the sample a change of -6 takes before_money 374 to after_money 368.
     */
    public String before_money;
    public String after_money;
    public Integer aid;
    public String remark;
    public Integer create_time;

    public String change_type;//变动类型:100-提现

}
