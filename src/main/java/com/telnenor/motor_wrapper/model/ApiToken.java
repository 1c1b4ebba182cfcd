/*
 * Holds a user id and its user_token string from a response.
 */
package com.telnenor.motor_wrapper.model;

/***
 * {"data":{"id":1,user_token":1},"code":1,"code2":""}
 */
public class ApiToken {
    public int id;
    public String user_token;
}
