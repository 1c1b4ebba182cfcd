package com.telnenor.telnenor.model.api.drive;

public class ApiTrackDetail {

    /**
     * aid : 3
     * kilometre : 9857
     * heigth : -5
     * zig : 390
     * down : 406
     * end_time : 1544671615
     * start_time : 1544670240
     * duration : 1375
     * overspeed : 0
     * format_duration : 00:22:55
     */

    public int aid;
    public String kilometre;
    public String heigth;
    public Integer zig;
    public Integer down;
    public String end_time;
    public String start_time;
    public String end;
    public String start;
    /**
     * In the sample, end_time minus start_time is 1375, equal to duration, and 00:22:55 is 1375
     * seconds.
     */
    public Integer duration;
    public Integer overspeed;
    public String format_duration;
    //距离里程	zoom	行驶速度	speed
    public Integer zoom;
    public String speed;

}
