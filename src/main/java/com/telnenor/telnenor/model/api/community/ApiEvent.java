package com.telnenor.telnenor.model.api.community;

import com.telnenor.telnenor.R;

import java.util.List;

/**
 * Activity. The helpers map activity_status to labels, colours and the signup button state.
 */
public class ApiEvent {
    /**
     * aid : 1
     * title : 1
     * image : sfad
     * city_code : 1
     * activity_status : 1
     * update_time : 1
     * sat_time : 1
     * phone : 1
     * number_participants : 1
     * per_capita_cost : 1
     * activity_addr : 1
     * end_time : 0000-00-00 00:00:00
     * activity_time : 1
     * status : 1
     * create_time : 1
     * activity_text : 1
     * assembly_time : 1
     * activity_gathering_point : 1https
     */

    public int aid; // 活动id
    public String title; // 活动标题
    public String image; // 活动图片
    public String city_code; // 城市编码
    public int activity_status; // 1报名中 2进行中  3已结束
    public String update_time; // 修改时间
    public String sat_time; // 持续时间
    public String phone; // 联系电话
    public int number_participants; // 参加人数
    public String per_capita_cost; // 人均费用
    public String activity_addr; // 活动地址
    public String end_time; // 结束时间yyyy-mm-dd hh:ii:ss
    public String activity_time; // 活动时间（年月日时分秒）
    public int status;
    public String create_time; // 创建时间
    public int user_id;
    public String assembly_time; // 集合时间
    public String activity_gathering_point; // 集合地点
    public List<ApiEventUser> user_info;
    public String user_nickname;
    public String activity_introduction;

    public int signup_status; // 是否报名 时光间使用 1已报名 0未报名

    /**
     * Any nonzero signup_status counts as signed up, not only 1.
     */
    public boolean hasSignUp() {
        return signup_status != 0;
    }

    /**
     * Every value other than 1 or 2, including 0, shows as ended.
     */
    public String getStatusName() {
        if (activity_status == 1) {
            return "报名中";
        } else if (activity_status == 2) {
            return "进行中";
        }
        return "已结束";
    }

    /**
     * Same mapping as getStatusName, except the open state reads as a call to sign up.
     */
    public String getStatusName2() {
        if (activity_status == 1) {
            return "立即报名";
        } else if (activity_status == 2) {
            return "进行中";
        }
        return "已结束";
    }

    /**
     * Only 3 counts as finished, so an unknown status is not finished even though its label says
     * ended.
     */
    public boolean isFinish() {
        return activity_status == 3;
    }

    /**
     * Enabled only while the event is not finished and the user has not signed up.
     */
    public boolean btnEnable() {
        return !isFinish() && !hasSignUp();
    }

    /**
     * Returns a colour resource id, not a colour value, so resolve it before use.
     */
    public int getStatusColor() {
        if (activity_status == 1) {
            return R.color.motor_lbk_red;
        } else if (activity_status == 2) {
            return R.color.motor_lbk_txt_theme;
        }
        return R.color.motor_lbk_txt_second;
    }
}
