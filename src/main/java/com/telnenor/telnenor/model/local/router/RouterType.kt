/*
 * Maps an integer index or an API key to one of six router targets, each with a display title and
 * a service key that is not unique (group and club share one, both video kinds another); every
 * lookup scans all entries and returns null on no match.
 */
package com.telnenor.telnenor.model.local.router

enum class RouterType(val index: Int, val title: String, val apiKey: String, val serviceKey: String) {
    GROUP_TYPE(0, "群聊详情", "group", "group"),
    CLUB_TYPE(1, "俱乐部详情", "club", "group"),
    ARTICLE_TYPE(2, "社群详情", "article", "article"),
    PHOTO_DETAIL_TYPE(3, "图片详情", "photo", "album"),
    VIDEO_ARTICLE_TYPE(4, "文章教程", "videoArticle", "teaching"),
    VIDEO_TYPE(5, "视频教程", "video", "teaching");

    companion object {
        fun getRouterTypeByIndex(index: Int): RouterType? {
            for (r in values()) {
                if (index == r.index) return r
            }

            return null
        }

        fun getRouterTypeByApiKey(apiKey: String?): RouterType? {
            for (r in values()) {
                if (apiKey == r.apiKey) return r
            }
            return null
        }
    }
}
