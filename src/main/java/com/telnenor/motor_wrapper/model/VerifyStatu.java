package com.telnenor.motor_wrapper.model;

/***
 * 车主/车手/跟拍师/管理员 认证状态
 */
public class VerifyStatu {

    /**
     * car_owner : 车主状态（0,1,2,3 未填写，待审核，审核通过，审核拒绝）
     * knight : 车手状态（0,1,2,3 未填写，待审核，审核通过，审核拒绝）
     * cameraman : 跟拍师状态（0,1,2,3 未填写，待审核，审核通过，审核拒绝）
     * splash : 管理员状态（0,1,2,3 未填写，待审核，审核通过，审核拒绝）
     */

    public Integer car_owner;
    public Integer knight;
    public Integer cameraman;
    public Integer splash;
}
