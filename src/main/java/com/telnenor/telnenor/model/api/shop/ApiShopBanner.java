/*
 * Holds three public String fields, type_name, thumb and href, for one banner entry, with no
 * behavior.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopBanner {

    public String type_name;
    public String thumb;
    public String href;
}
