package com.telnenor.telnenor.model.api;

/**
 * Reply of getBaiduArgument: the Baidu trace ids of this user. The request's type is the string
 * code of this reply's type field, "2" for Android.
 */
public class ApiBaiduArgument {
    public String ak; // 计酬 文档中台接口的ak
    public String entity_name; // 用户id的映射名称
    public String entity_desc; // 用户名称映射
    public Integer user_id; // 自己的user_id
    public String service_id; // 文档中台接口的service_id
    public String type; // APP IOS 传 1  Android 传 2
}
