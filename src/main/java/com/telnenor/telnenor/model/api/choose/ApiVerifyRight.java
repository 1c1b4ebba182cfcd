package com.telnenor.telnenor.model.api.choose;

/**
 * Image address with its display name; neither field is checked here.
 */
public class ApiVerifyRight {
    /**
     * image : http://baidu.com/adfas.png
     * name : 第一个
     */

    public String image; // http://baidu.com/adfas.png
    public String name; // 第二个
}
