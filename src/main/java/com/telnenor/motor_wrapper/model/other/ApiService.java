package com.telnenor.motor_wrapper.model.other;

/**
 * 在线客服相关
 */
public class ApiService {
    public int id;//标识
    public String title;//名称
    public String add_time;//添加时间
    public String name;//名称
    /**
     * status and is_recommend are ints here but Strings in ApiServiceDetail.
     */
    public int status;//是否显示
    public String synopsis;//简介
    public String img_url;//首页图片
    public int category_id;//栏目标识
    public int click_count;//点击量
    public int sort;//排序
    public int is_recommend;//是否推荐
    public String update_time;//更新时间
    public int fabulous;//被点赞次数
    public String cat_img;
}
