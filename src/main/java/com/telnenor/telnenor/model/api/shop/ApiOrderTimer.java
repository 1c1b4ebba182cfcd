/*
 * timer() appends 小时 to hour, so a sample hour of -620 gives -620小时.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiOrderTimer {
    /**
     * info : 1
     * hour : -620
     */

    public int info;
    public int hour;

    public String timer() {
        return hour + "小时";
    }
}
