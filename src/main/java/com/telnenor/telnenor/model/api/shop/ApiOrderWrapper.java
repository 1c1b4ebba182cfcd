/*
 * One page of orders: the total count and the ApiOrder entries.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiOrderWrapper {

    /**
     * total : 2
     */

    public int total;
    public List<ApiOrder> list;

}
