package com.telnenor.telnenor.model.api.user;

/**
 * One nearby user with distance, coordinates, plate and follow flag; user_identity and is_follow
 * may be null.
 */
public class ApiVipNearBy {
    public int id;
    public String head_img;
    public String user_nickname;
    public int distance;
    public Integer user_identity;
    public String user_identity_name;
    public String car_plate;
    public Integer is_follow;
    public double latitude;
    public double longitude;
}
