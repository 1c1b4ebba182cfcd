/*
 * Holds a user ID, a user signature and the app identifiers returned together.
 */
package com.telnenor.motor_wrapper.model;

/***
 * 腾讯云聊加Token
 */
public class ApiImToken {
    public int userID;
    public String userSig;
    public String appid;
    public String appkey;
    public String adminid;
}
