/*
 * Bundles one ApiSeckill with two public boolean flags that default to false.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiSeckillAdapterWrapper {
    public boolean isSeckill;
    public boolean item;

    public ApiSeckill apiSeckill;
}
