package com.telnenor.telnenor.model.api.community;

import java.util.List;

/**
 * Feed post. Absent int fields default to 0, which the flag helpers read as "not set".
 */
public class ApiDynamic {
    /**
     * aid : 1619
     * type : 2
     * title :
     * content : 【3.14电影日在线推荐】
     * <br/>《精武风云之龙神》“功夫传承父子神级对决”
     * <br/>《东城卧底旅行》“警探卧底出门玩，寻找盗贼新线索”
     * <br/>《穿越之回到宋朝》“穿越时空回到宋朝的爱情创业之旅”
     * <br/>《武神狂徒之逍遥仙》“奇幻修仙逍遥快活”
     * <br/>《末日庇护所》“人类末世爱情生死情仇传奇”
     * <br/>《三傻大闹宝莱坞》“玩耍命运的英雄人生”
     * <br/>《铁皮娃娃》“异域奇幻盗梦迷宫”
     * <br/>《秦岭虎踪2》“针对动物盗猎又残暴的反盗猎工作”
     * <br/>《塔门》“蒙古族生活家庭传统故事”
     * <br/>《重返中国》“战争灾难更爱真情”
     * atlas : http://vjs.zencdn.net/v/oceans.mp4
     * add_time : 2110-04-08 14:53:07
     * video_id : 12435800000827266
     * head_img : 立即发布22
     * star : 4
     * collect : 4
     * check : 1
     * is_collect :0
     * is_star :0
     * is_comment :0
     * user_identity:
     * is_friend
     */

    public int aid;
    public int user_id;
    public int type; // 文章类型（1图文 2视频 3话题）
    public String title;
    public String content;
    public String atlas; // 图集地址 多个逗号分隔 type=1 才有
    public List<String> atlas_url;
    public String add_time; // 系统自动创建时间
    public String user_nickname;
    public String video_id; // 云点播id  type=2时 才有
    public String head_img;
    public int star; // 点赞数
    public int collect; // 收藏数
    public int comment; // 评论数
    public int share; // 分享数
    public int recommend; // 缺省2 是否关注（0未关注 1关注）
    public int check; // 审核状态：0待审核 1审核不通过 2审核通过
    public int is_collect; // 1=收藏 2=取消收藏/未收藏
    public int is_star; // 1=点赞 2=取消点赞
    public String is_comment; // 1=发布评论  2=不发布评论
    public String user_identity; // 会员标识
    public String car_plate; // 车牌
    public int is_friend; // 0 未关注 1 已关注 2 互关
    public String video_url; // 视频地址
    public String the_value; // (1-点赞 2-收藏)
    public String city_name;
    public String expiration_time;
    public String icon;
    public String is_vip;

    /**
     * check values outside 0 to 2 give an empty string.
     */
    public String checkFormat() {
        if (check == 0) {
            return "审核中";
        } else if (check == 1) {
            return "审核失败";
        } else if (check == 2) {
            return "审核成功";
        }
        return "";
    }

    /**
     * Shared separator; it is non-final, so any change affects every hintLine.
     */
    static String dot = " · ";

    /**
     * Example: add_time "07-18", star 4, collect 2, comment 0 gives "07-18 · 4赞 · 2收藏 · 0评论". A
     * null add_time prints "null".
     */
    public String hintLine() {
        return add_time + dot + star + "赞" + dot + collect + "收藏" + dot + comment + "评论";
    }

    /**
     * Only approved posts (check 2) count as success.
     */
    public boolean success() {
        return check == 2;
    }

    /**
     * Only 1 means collected, so 2 and the default 0 both read as not collected.
     */
    public boolean isCollected() {
        return is_collect == 1;
    }

    /**
     * Only 1 means liked. A missing field reads as not liked.
     */
    public boolean isZan() {
        return is_star == 1;
    }

    public boolean isShare() {
        return share > 0;
    }

    /**
     * user_id 0 counts as official, and that includes a response with no user_id.
     */
    public boolean official() {
        return user_id == 0;
    }
}
