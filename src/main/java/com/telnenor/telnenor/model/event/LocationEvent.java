package com.telnenor.telnenor.model.event;

/**
 * Field-less event; its type alone carries the location signal.
 */
public class LocationEvent {

    public LocationEvent() {

    }
}
