/*
 * Holds one comment reply and its nested replies, plus helpers for the name line shown with it.
 */
package com.telnenor.telnenor.model.api.community;

import java.util.List;

public class ApiReply {
    /**
     * aid : 1
     * user_id : 43
     * the_value : 4
     * content : 11
     * add_time : 3u24jfsjsaf
     * head_img : null
     * quote_id : 644
     * user_identity: 77ea93235521eff6b10b1facd1be0c86_GvfFqgBQ0b.png,7121d02f1d2eee44c5e48a07857eab9d_6FjiebKLto.png
     * car_plate:我是哪个
     */

    public int aid;
    public String user_id;
    public String content;
    public String add_time;
    public String mobile;
    public String user_nickname;
    public String head_img;
    public int quote_id;
    public String user_identity;
    public String car_plate;
    public String the_value;
    public String icon;
    public String is_vip;
    public int replay;

    public String expiration_time;

    /**
     * Each reply can hold more replies of the same type, forming a tree.
     */
    public List<ApiReply> replay_list;

    static String dot = " · ";

    /**
     * Joins nickname and time with a middle dot: Ann and 10:00 give "Ann · 10:00". A null part
     * prints as null.
     */
    public String nikeNameLine() {
        return user_nickname + dot + add_time;
    }

    public String nikeNameLine2() {
        return user_nickname;
    }
}
