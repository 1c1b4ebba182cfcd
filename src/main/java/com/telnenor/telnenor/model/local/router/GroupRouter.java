/*
 * Route data for a custom group scene: an id together with a chatName.
 */
package com.telnenor.telnenor.model.local.router;

/**
 * 自定义路由场景
 */
public class GroupRouter {
    public String id;
    public String chatName;
}
