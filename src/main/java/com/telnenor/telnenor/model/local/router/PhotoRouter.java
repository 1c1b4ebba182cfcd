/*
 * Route data for a picture: an id together with a type string.
 */
package com.telnenor.telnenor.model.local.router;

/**
 * 图片数据
 */
public class PhotoRouter {
    public String id;
    public String type;
}
