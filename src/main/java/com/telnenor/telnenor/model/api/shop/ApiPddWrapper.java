/*
 * Wraps the list of group-buy entries returned in one response.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiPddWrapper {
    public List<ApiPdd> list;
}
