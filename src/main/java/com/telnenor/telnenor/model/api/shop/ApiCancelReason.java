package com.telnenor.telnenor.model.api.shop;

public class ApiCancelReason {
    /**
     * status : 1
     * aid : 2
     * store_id : 2
     * create_time : 1545232667
     * reason : 不想要了
     * update_time : 1545232667
     */

    public int status;
    public int aid;
    public int store_id;
    /**
     * Times are longs, matching second stamps like 1545232667 in the sample.
     */
    public long create_time;
    public String reason;
    public long update_time;
}
