/*
 * Holds an activity record tied to one goods and SKU as public fields. Prices are kept as strings,
 * while start, end, create and update times are ints.
 */
package com.telnenor.telnenor.model.api.shop.order;

public class ApiPddSubGroupInfo {

    public int activity_id;
    public String activity_price;
    public int end_time;
    public int goods_id;
    public int id;
    public String member_activity_price;
    public String name;
    public int sku_id;
    public int start_time;
    public int status;
    public int stock;


    public int unlimited;
    public int join_number;
    public int store_id;
    public int limit;
    public int create_time;
    public int update_time;

}
