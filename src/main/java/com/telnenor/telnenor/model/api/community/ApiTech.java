/*
 * Holds one tech tip post with its review state and collect count.
 */
package com.telnenor.telnenor.model.api.community;

public class ApiTech {
    /**
     * aid : 1605
     * add_time : 1670649304
     * content : ```
     * - **遇路口前300米松开离合器减速滑行  节省油耗**
     * ```
     * title : **
     * head_img : 图片`
     * video_id : 123
     * check : 0
     */

    public int aid;
    public String add_time;
    public String head_img;
    public String user_nickname;
    public String title;
    public String content;
    public String video_id;
    public String atlas;
    public int check; // 0审核中 1审核失败 2审核成功
    public int collect; // 收藏数

    /**
     * Maps check 0, 1 and 2 to the under review, failed and passed labels; other codes give an
     * empty string.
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
     * True only when the post passed review (check 2).
     */
    public boolean success() {
        return check == 2;
    }
}
