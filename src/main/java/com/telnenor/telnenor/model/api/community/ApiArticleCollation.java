package com.telnenor.telnenor.model.api.community;

/**
 * Only status is read. An absent value stays 0, which is neither 1 nor 2.
 */
public class ApiArticleCollation {
    /**
     * br_code : 10000
     * msg : 成功
     * data : {"status":1}
     */

    public int status; // 1已收藏/点赞 2取消收藏/点赞
}
