/*
 * Pairs an int total with a list of ApiShopComment entries.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiShopCommentWrapper {

    public int total;
    public List<ApiShopComment> list;
}
