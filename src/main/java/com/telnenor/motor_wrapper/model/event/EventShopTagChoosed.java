/*
 * Carries a list of shop tags; the constructor keeps the caller's list itself, not a copy.
 */
package com.telnenor.motor_wrapper.model.event;

import com.telnenor.motor_wrapper.model.ApiShopTag;

import java.util.List;

public class EventShopTagChoosed {
    public List<ApiShopTag> apiShopTags;


    public EventShopTagChoosed(List<ApiShopTag> apiShopTags) {
        this.apiShopTags = apiShopTags;
    }
}
