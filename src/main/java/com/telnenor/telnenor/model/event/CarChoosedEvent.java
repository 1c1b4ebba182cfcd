/*
 * Event carrying a chosen car's name and id.
 */
package com.telnenor.telnenor.model.event;

public class CarChoosedEvent {

    public String name;
    public int id;

    public CarChoosedEvent(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
