/*
 * Holds just an id and a head_img string for one user.
 */
package com.telnenor.telnenor.model.api.shop.order;

public class ApiPddSubGroupUser {
    public int id;
    public String head_img;
}
