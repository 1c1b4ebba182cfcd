/*
 * The total number of favourite stores and the stores returned in one response.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiCollectShopsWrapper {

    /**
     * total : 1
     */

    public int total;
    public List<ApiCollectShops> store_list;

}
