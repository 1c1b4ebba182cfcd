/*
 * Holds one tab as name, thumb and href, plus an int is_login flag.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopTab {

    public String name;
    public String thumb;
    public String href;
    public int is_login;
}
