package com.telnenor.telnenor.model.api.user;

/**
 * Share content fields: id, title, body text, icon and url.
 */
public class ApiShare {
    public String id;
    public String content;
    public String title;
    public String icon;
    public String url;
}
