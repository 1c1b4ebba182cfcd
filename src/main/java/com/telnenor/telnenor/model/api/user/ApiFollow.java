/*
 * Follow state; isFollowed is true only for 1, so 2 or an unset 0 reads false.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiFollow {
    /**
     * 1 关注
     * 2 取消关注
     */
    public int follow;

    public boolean isFollowed() {
        return follow == 1;
    }
}
