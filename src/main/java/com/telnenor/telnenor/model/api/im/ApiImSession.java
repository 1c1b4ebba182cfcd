package com.telnenor.telnenor.model.api.im;

/**
 * One club activity; the codes for per_capita_cost, status and activity_status are listed in the
 * sample above.
 */
public class ApiImSession {

    /**
     * aid : 22
     * activity_introduction : 大家爬爬爬非常的帕帕帕V谱只是以前VGV的vkoek可我的vlsl可的放出的吧赔率说粤剧只是把vskjc就狂欢季加上了开发的四级锦上添花成功了大家
     * title : 话题
     * image : /uploads/20181120/fc7f8f1c924a86766f0e4cd4fb964fe5.jpg
     * activity_gathering_point : 高速公路
     * activity_addr : 参与地址
     * activity_time : 开始时间
     * ms_time : 2018-12-06 21:18:27
     * per_capita_cost : 0      //0 全免   1 AA制
     * number_participants : 首次参与
     * phone : 参与电话
     * user_id : 1
     * status : 0   //0 启用  1 禁用
     * city_code : 上海
     * update_time : 1544102326
     * create_time : 1544102326
     * activity_status : 2  // 1待开始  2进行中  3已结束
     * assembly_time : 集合时间
     * sat_time : 首次参与
     * end_time : 最晚报名
     */

    public int aid;
    public String activity_introduction;
    public String title;
    public String image;
    public String activity_gathering_point;
    public String activity_addr;
    public String activity_time;
    public String per_capita_cost;
    public String phone;
    public int user_id;
    /**
     * Primitive int: a missing status reads as 0, which the sample notes call enabled, and a
     * missing activity_status reads as 0, which is not a listed code.
     */
    public int status;
    public String city_code;
    public String update_time;
    public String create_time;
    public int activity_status;
    public int assembly_time;
    public String sat_time;
    public String end_time;
    public int number_participants;


}
