/*
 * Holds a list of ApiSeckill entries in one public field, null until set.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiSeckillWrapper {
    public List<ApiSeckill> list;
}
