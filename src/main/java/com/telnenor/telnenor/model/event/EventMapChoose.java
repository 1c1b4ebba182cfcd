/*
 * Carries a chosen map point: coordinates, a location string, and province, city and area, plus an
 * optional name.
 */
package com.telnenor.telnenor.model.event;

public class EventMapChoose {
    public double latitude;
    public double longitude;
    public String locStr;
    public String province;
    public String city;
    public String area;
    public String name;

    /**
     * Leaves name null; use the seven-argument form when a place name is known.
     */
    public EventMapChoose(double latitude, double longitude, String locStr, String province, String city, String area) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locStr = locStr;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    /**
     * Same as the six-argument form but also sets name.
     */
    public EventMapChoose(double latitude, double longitude, String locStr, String province, String city, String area, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locStr = locStr;
        this.province = province;
        this.city = city;
        this.area = area;
        this.name = name;
    }
}
