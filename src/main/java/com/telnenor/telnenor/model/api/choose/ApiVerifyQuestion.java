package com.telnenor.telnenor.model.api.choose;

/**
 * Title and explanation pair; both are public and stay null until set.
 */
public class ApiVerifyQuestion {
    /**
     * title : 车辆所属人是谁？
     * content : 必须是车主本人
     */

    public String title; // 请输入车辆所属人姓名
    public String content; // 姓名必须与车管所车辆信息登记人员一致，不可以是企业、团体名称。
}
