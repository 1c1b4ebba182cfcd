/*
 * Records a position: time, latitude, longitude and formatted address, plus an AddressDetail that
 * already exists when the object is created.
 */
package com.telnenor.motor_wrapper.model.internal;

/**
 * 用户当前位置的相关信息
 */
public class CurrentLocation {
    public long locTime;
    public double latitude;
    public double longitude;
    public String formatted_address;
    public AddressDetail addressDetail = new AddressDetail();
}
