/*
 * Holds one comment as public fields; star and create_time are strings, and thumb is a list of
 * strings that is null until set.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiShopComment {

    public int id;
    public String sku_id;
    public String user_nickname;
    public String head_img;
    public String star;
    public String content;
    public String create_time;
    public List<String> thumb;
    public int type;

}
