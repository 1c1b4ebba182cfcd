package com.telnenor.telnenor.model.event;

/**
 * Carries a chosen garage entry's name and its id, which is kept as a string.
 */
public class EventMyCarGarageChoose {
    public String id;
    public String name;

    public EventMyCarGarageChoose(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
