package com.telnenor.telnenor.model.api.user;

/**
 * Weather text and picture plus a user count that may be null.
 */
public class ApiSessionNumAndWeather {
    public String temperature;
    public String weather;
    public String weather_pic;
    public Integer users;
}
