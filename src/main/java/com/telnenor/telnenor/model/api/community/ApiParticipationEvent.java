/*
 * Holds one event the user joined, with status helpers.
 */
package com.telnenor.telnenor.model.api.community;

public class ApiParticipationEvent {
    /**
     * aid : 1
     * sat_time : sfa
     * activity_status : 1 // 1-报名中-2进行中 3已结束
     * activity_addr : sadf
     * title : sadf
     * activity_time : sdf
     */

    public int aid;
    public String sat_time;
    public int activity_status;
    public String activity_addr;
    public String title;
    public String activity_time;

    /**
     * Cancelling is allowed only while sign-up is open (status 1).
     */
    public boolean canCancel() {
        return activity_status == 1;
    }

    /**
     * Any code other than 1 or 2, including 0, reads as ended.
     */
    public String getStatusName() {
        if (activity_status == 1) {
            return "报名中";
        } else if (activity_status == 2) {
            return "进行中";
        }
        return "已结束";
    }
}
