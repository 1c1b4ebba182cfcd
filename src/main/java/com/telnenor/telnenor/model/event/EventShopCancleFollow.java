package com.telnenor.telnenor.model.event;

/**
 * Field-less event; its type alone signals a cancelled shop follow.
 */
public class EventShopCancleFollow {
    public EventShopCancleFollow() {

    }
}
