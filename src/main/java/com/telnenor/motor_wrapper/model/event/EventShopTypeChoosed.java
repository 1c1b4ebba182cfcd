/*
 * Carries a list of shop types; the constructor keeps the caller's list itself, so later changes
 * to that list show here.
 */
package com.telnenor.motor_wrapper.model.event;

import com.telnenor.motor_wrapper.model.ApiShopType;

import java.util.List;

public class EventShopTypeChoosed {
    public List<ApiShopType> apiShopTypes;

    public EventShopTypeChoosed(List<ApiShopType> apiShopTypes) {
        this.apiShopTypes = apiShopTypes;
    }
}
