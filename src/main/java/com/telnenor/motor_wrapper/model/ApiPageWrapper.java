/*
 * One page of results: the paging counters plus that page's items.
 */
package com.telnenor.motor_wrapper.model;

import java.util.List;

public class ApiPageWrapper<T> {
    public int current_page;
    public int per_page;
    public int total;
    public int last_page;
    public List<T> data;
}
