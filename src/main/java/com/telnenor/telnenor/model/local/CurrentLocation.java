/*
 * A location fix: latitude and longitude, plus locTime as a long.
 */
package com.telnenor.telnenor.model.local;

public class CurrentLocation {
    public double latitude;
    public double longitude;
    public long locTime;
}
