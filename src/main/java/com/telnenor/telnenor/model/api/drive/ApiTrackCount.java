/*
 * Trip totals, the distance, its maximum and the top speed, all kept as text.
 */
package com.telnenor.telnenor.model.api.drive;

public class ApiTrackCount {

    /**
     * kilometre : 0
     * max_kilometre : 0
     */

    public String kilometre;
    public String max_kilometre;
    public String max_speed;
}
