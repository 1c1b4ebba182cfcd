package com.telnenor.telnenor.model.api.community;

public class ApiClubPhoto {
    /**
     * create_time : 2022-07-18 17:00:38
     * aid : 1
     * role : 2
     * del_role : 0
     */

    public int user_id;
    public String user_nickname;
    public String head_img;
    public String picture;
    public String create_time;
    public int aid;
    public int role; // 0 普通用户  1 管理员 2群主
    /**
     * Per the note only 1 grants delete. A missing value defaults to 0, meaning no right.
     */
    public int del_role; // 0-无删除权限  1-有删除权限
}
