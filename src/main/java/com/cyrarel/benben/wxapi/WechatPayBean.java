package com.cyrarel.benben.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * The data of the WeChat pay order (payWechat): the fields a PayReq is filled from. The server
 * sends the package value under the key "package", a Java keyword, hence packageX.
 */
public class WechatPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String sign;
    public long timestamp;

    @SerializedName("package")
    public String packageX;
}
