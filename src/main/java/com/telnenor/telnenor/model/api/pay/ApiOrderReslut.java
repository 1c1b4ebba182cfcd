/*
 * Holds only an order serial number, read as text.
 */
package com.telnenor.telnenor.model.api.pay;

public class ApiOrderReslut {

    /**
     * order_sn : 201901171543319395
     */

    public String order_sn;
}
