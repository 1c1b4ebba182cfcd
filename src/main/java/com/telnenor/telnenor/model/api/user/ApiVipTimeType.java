package com.telnenor.telnenor.model.api.user;

/**
 * One VIP time option; money and add_money are strings, not numbers.
 */
public class ApiVipTimeType {
    public Integer id;
    public String name;
    public String money;
    public String app_name;
    public String add_money;
}
