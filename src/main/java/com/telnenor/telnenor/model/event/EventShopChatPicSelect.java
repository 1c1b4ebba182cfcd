package com.telnenor.telnenor.model.event;

/**
 * Carries one picture path chosen for a shop chat.
 */
public class EventShopChatPicSelect {
    public String path;

    public EventShopChatPicSelect(String path) {
        this.path = path;
    }
}
