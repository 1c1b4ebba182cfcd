package com.telnenor.telnenor.model.api.community;

/**
 * Participant signup. Per the note, status 1 is pending, 2 approved and 0 rejected, so an absent
 * status reads as rejected.
 */
public class ApiEventUser {
    /**
     * aid : 1
     * activity_id : 1
     * name : sdfa // 姓名
     * status : 1 // 1-待审核 2-审核通过  0-不通过
     * phone : sfa // 电话
     * bluetooth : sdfa // 对讲机频道
     * urgent_phone : sdf // 紧急联系人电话
     * nickname : sfa // 昵称
     * create_time : sfa // 报名时间
     * update_time : s // 审核时间
     * urgent : sadf // 紧急联系人
     * addr : sadfa // 家
     * kilometers : 1000 // 公里数
     */

    public int aid;
    public int activity_id;
    public int user_id;
    public String name;
    public int status;
    public String phone;
    public String bluetooth;
    public String urgent_phone;
    public String nickname;
    public String create_time;
    public String update_time;
    public String urgent;
    public String addr;
    public String kilometers;
    public UserDataDTO user_data;

    /**
     * Unlike the time strings elsewhere, the update time, level and plate here are ints and default
     * to 0 when absent.
     */
    public static class UserDataDTO {
        /**
         * motuo :
         * motuo_logo : null
         * user_identity : 1
         * user_nickname : 系统点位
         * create_time : 2022-04-19 15:28:22
         * update_time : 0
         * user_level : 0
         * car_plate : 0
         */

        public String motuo;
        public String motuo_logo;
        public String user_identity;
        public String user_nickname;
        public String head_img;
        public String create_time;
        public int update_time;
        public int user_level;
        public int car_plate;
    }
}
