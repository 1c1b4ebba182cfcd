package com.telnenor.motor_wrapper.model;

/***
 * 意见反馈.上报错误
 */
public class ApiFeedbackType {

    /***{
         "id": 1,
         "title": "活动不错，点赞"
         }*/
    public Integer id;
    /**
     * id is boxed, so it can be null.
     */
    public String title;
}
