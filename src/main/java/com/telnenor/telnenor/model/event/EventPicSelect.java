package com.telnenor.telnenor.model.event;

/**
 * Event carrying the path of one selected picture.
 */
public class EventPicSelect {
    public String path;

    public EventPicSelect(String path) {
        this.path = path;
    }
}
