/*
 * order_sn is an Object, so any JSON type fits; check its type before use.
 */
package com.telnenor.telnenor.model.api.pay;

public class ApiOrderReslut2 {
    public Object order_sn;
    public String order_timeout;
}
