package com.telnenor.motor_wrapper.model.other;

/**
 * 在线客服相关
 */
public class ApiServiceDetail {
    public int id;//标识
    public String title;//名称
    public String add_time;//添加时间
    public String name;//栏标题
    /**
     * Numeric fields are Strings here, unlike in ApiService, so parse them before doing
     * arithmetic.
     */
    public String status;//是否显示
    public String synopsis;//简介
    public String img_url;//首页图片
    public String category_id;//栏目标识
    public String click_count;//点击量
    public String sort;//排序
    public String is_recommend;//是否推荐
    public String update_time;//更新时间
    public String fabulous;//被点赞次数
    public String body;
    public String aid;
}
