package com.telnenor.motor_wrapper.model;

/***
 * 实名认证状态
 */
public class RealVerifyStatu {

    /**
     * name : null
     * idcard_no : null
     * card_type : 1身份证
     * reason : null
     * status : 状态（0,1,2,3 未填写，待审核，审核通过，审核拒绝）
     * auth_type : /1认证，2变更
     */

    public String name;
    public String idcard_no;
    public Integer card_type;
    public String reason;
    /**
     * status is boxed, so a missing value reads null rather than 0.
     */
    public Integer status;
    public Integer auth_type;

}
