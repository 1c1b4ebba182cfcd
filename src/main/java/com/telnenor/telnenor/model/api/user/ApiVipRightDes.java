package com.telnenor.telnenor.model.api.user;

/**
 * Description of a VIP right, holding only a name.
 */
public class ApiVipRightDes {
    public String name;
}
