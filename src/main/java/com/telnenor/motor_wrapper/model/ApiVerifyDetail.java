package com.telnenor.motor_wrapper.model;

/***
 * 获取认证失败原因
 */
public class ApiVerifyDetail {

    /**{
     "data": {
         "aid": 2,
         "type": 1,
         "status": 3,
         "update_time": null,
         "true_name": null,
         "card": null,
         "certificate_img": null,
         "driving_img": null,
         "email": null,
         "wxchat": null,
         "address": null,
         "car_id": null,
         "create_time": 1631001173,
         "refuse_time": null,
         "reason": "认证失败了",
         "take_time": null,
         "pass_time": 1631589169,
         "model": null,
         "travel_img": null,
         "days": null,
         "vehicle_img": null,
         "fender_img": null,
         "driving_img_info": null
     },*/

    public Integer aid;
    public Integer user_id;
    public Integer type;
    public Integer status;
    public Integer update_time;
    /**
     * Keys that were null in the sample are typed Object. Their values need a type check and cast
     * before use.
     */
    public Object true_name;
    public Object card;
    public Object certificate_img;
    /**
     * driving_img is an Integer, while driving_img_info is a String.
     */
    public Integer driving_img;
    public String driving_img_info;
    public Object email;
    public Object wxchat;
    public Object address;
    public Object car_id;
    public Object model;
    public Object travel_img;
    public Object days;
    public Object vehicle_img;
    public Object fender_img;
    /**
     * Time fields are Integer, like create_time 1631001173 in the sample, and may be null.
     * take_time is an Object instead.
     */
    public Integer create_time;
    public String reason;
    public Object take_time;
    public Integer pass_time;
    public Integer refuse_time;
}
