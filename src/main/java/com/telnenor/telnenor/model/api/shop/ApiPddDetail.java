/*
 * Combines a group-buy order's detail, its goods list, the group's information and its users from
 * one response.
 */
package com.telnenor.telnenor.model.api.shop;

import com.telnenor.telnenor.model.api.shop.order.ApiPddSubGroupInfo;
import com.telnenor.telnenor.model.api.shop.order.ApiPddSubGroupUser;

import java.util.List;

public class ApiPddDetail {
    public ApiOrderDetail order_info;
    public List<ApiOrderGood> order_goods_list;
    public ApiPddSubGroupInfo group_info;
    public List<ApiPddSubGroupUser> group_info_user;
}
