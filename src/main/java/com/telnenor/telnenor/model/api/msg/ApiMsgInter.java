package com.telnenor.telnenor.model.api.msg;

public class ApiMsgInter {
    /*
     is_read": 1,
            "id": 16,
            "to_user_id": "",
            "fromuserhead": "",
            "nickname": "",
            "readid": "3",
            "title": "评论标题",
            "content": "基于层级设计，虽然方案具有良好的标准性、" ,
            "create_time": "2018-12-20 15:03:17",
            "fromuserid": "17585",
            "touserhead": "",
            "tonickname": ""*/

    public int is_read;//0-未读
    public int id;
    public String to_user_id;
    public String readid;
    public String title;
    public String content;
    public String create_time;
    public int msg_type;

    /**
     * Only 1 counts as read; 0, any other value, or a missing key reads as unread.
     */
    public boolean isRead() {
        return is_read == 1;
    }

}
