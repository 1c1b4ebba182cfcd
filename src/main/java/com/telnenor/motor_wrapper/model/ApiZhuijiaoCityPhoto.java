/*
 * Groups photo counts by month. month holds a label such as 1月, and list holds one Monthsub per
 * day with that day's count and picture.
 */
package com.telnenor.motor_wrapper.model;

import java.util.List;

/***
 * 活动对应的所有照片
 */
public class ApiZhuijiaoCityPhoto {

    /**
     * month : 1月
     * list : [{"month_text":"1月","count":2,"day":"03","month":"01"},{"month_text":"1月","count":6,"day":"11","month":"01"},{"month_text":"1月","count":2,"day":"12","month":"01"}]
     */

    public String month;
    public List<Monthsub> list;

    /**
     * day and month are zero-padded strings such as 03 and 01, and month_text repeats the month
     * label.
     */
    public static class Monthsub {
        /**
         * month_text : 1月
         * count : 2
         * day : 03
         * month : 01
         */

        public String month_text;
        public Integer count;
        public String day;
        public String picture;
        public String month;
    }
}
