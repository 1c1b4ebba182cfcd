/*
 * Plain record of one score change, holding before, change and after scores, plus order number,
 * remark and change type.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiExperience {
    public int aid;
    public String create_time;
    public double change_score;
    public double after_score;
    public String order_no;
    public int user_id;
    public int goods_integral_id;
    public double before_score;
    public String remark;
    public int change_type;
}
