package com.telnenor.telnenor.model.api.user;

/**
 * One VIP right: its name and an image string.
 */
public class ApiVipRight {
    public String name;
    public String image;
}
