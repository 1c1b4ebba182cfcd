/*
 * Describes an uploaded or to-be-uploaded file: its id, name, server path, host, duration in
 * seconds as in the sample, and md5. It also carries two nested groups, the form values for a
 * direct post to an Aliyun OSS bucket and a callback URL with its body.
 */
package com.telnenor.motor_wrapper.model;

/***
 * 上传文件时数据Bean
 */
public class ApiUploadParam {

    /**
     * id : 401
     * name : 2020041917495911.mp4
     * path : /uploads/20200419/a0a4cdaf5e5637a07f5c45c28cbbc395.mp4
     * duration : 21
     * md5 : e408c22436b5afa2d9bf927c9a25932d
     */

    public Integer id;
    public String name;
    public String path;
    public String host;
    public Integer duration;
    public String md5;
    public AliyunDataBean aliyunData;
    public CallbackBean callback;

    /**
     * Named like OSS post-policy form fields. success_action_status is the HTTP status asked for
     * on success, as in the sample value 200.
     */
    public static class AliyunDataBean {
        /**
         * OSSAccessKeyId : YOUR_ACCESS_KEY_ID
         * policy : YOUR_POLICY
         * signature : YOUR_SIGNATURE
         * key : uploads/20200419/a0a4cdaf5e5637a07f5c45c28cbbc395.mp4
         * success_action_status : 200
         */

        public String OSSAccessKeyId;
        public String policy;
        public String signature;
        public String key;
        public Integer success_action_status;
        public String callback;
        public String host;
    }

    public static class CallbackBean {
        public String callbackUrl;
        public String callbackBody;
    }
}
