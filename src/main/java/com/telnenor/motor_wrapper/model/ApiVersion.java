package com.telnenor.motor_wrapper.model;

/***
 * 版本信息
 */
public class ApiVersion {

    /**
     * version : 1.1.2
     * version_name :
     * app_readme :
     * app_name : 摩托之家
     * app_size : 112 M
     * app_type : 1
     * force : 0
     * is_update_apk : 1
     */

    public String version;
    public String version_name;
    public String app_readme;
    public String app_ios_download;
    public String app_name;
    public String app_size;
    public String app_type;
    public String force;
    public String is_update_apk;
}
