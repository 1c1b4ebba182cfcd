/*
 * Describes a chat group for the current user and derives flags and a label from role and from
 * apply_status, the user's join-request state.
 */
package com.telnenor.telnenor.model.api.im;

public class ApiImGroup {
    public String thumb;
    public int album;
    public int users;
    public int status;
    public int type;
    public String aid;
    public int apply_status;
    public String name;
    public String info;
    public String head_img;
    public String user_nickname;
    public String city;
    public int role; //2-管理员
    public AuthCountsBean authCounts;


    public boolean clubType() {
        return 1 == type;
    }

    /**
     * True for a manager or for a user whose request is accepted (apply_status 1), so role 2
     * counts even while a request is pending.
     */
    public boolean isRealMembers() {
        return role == 2 || isNumber();
    }

    public boolean isManager() {
        return role == 2;
    }

    /**
     * Same test as isManager.
     */
    public boolean own() {
        return role == 2;
    }

    /**
     * Maps -1 to apply to join, 0 to awaiting review, 1 to enter group chat and 2 to rejected. Any
     * other code gives an empty string.
     */
    public String statusName() {
        if (apply_status == -1) {
            return "申请加入";
        } else if (apply_status == 0) {
            return "等待审核";
        } else if (apply_status == 1) {
            return "进入群聊";
        } else if (apply_status == 2) {
            return "已拒绝";
        }
        return "";
    }

    public boolean isNumber() {
        return apply_status == 1;
    }

    public static class AuthCountsBean {
        public String fender;
        public String car_owner;
        public String knight;
        public String photographer;
        public String fender_man;
        public String car_owner_man;
        public String knight_man;
        public String photographer_man;
        public String fender_woman;
        public String car_owner_woman;
        public String knight_woman;
        public String photographer_woman;
    }
}
