/*
 * Bundles an image URL, a web URL and a name for one carousel slide; all three fields are public
 * and can be changed later.
 */
package com.telnenor.motor_wrapper.model.internal;

/**
 * 通用的轮播图数据
 */
public class CommonBanner {
    public String imageUrl;
    public String webUrl;
    public String name;


    public CommonBanner(String imageUrl, String webUrl, String name) {
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
        this.name = name;
    }

}
