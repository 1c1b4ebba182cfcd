/*
 * One page of balance-change records plus the total, page size, current page and last page for
 * paging.
 */
package com.telnenor.telnenor.model.api.pay;

import java.util.List;

public class ApiCostDetailWrapper {


    /**
     * total : 1
     * per_page : 15
     * current_page : 1
     * last_page : 1
     */

    public Integer total;
    public Integer per_page;
    public Integer current_page;
    public Integer last_page;
    public List<ApiCostDetail> data;

}
