/*
 * Holds one recorded track: start and end points, the total and toll distances, and the sampled
 * points in the order the response lists them. The start and end beans carry the same three fields
 * but are separate types, so one cannot be passed where the other is expected.
 */
package com.telnenor.telnenor.model.api.drive;

import java.util.List;

public class ApiTrackHistory {

    /**
     * start_point : {"latitude":31.01213,"loc_time":1542937562,"longitude":121.225315}
     * end_point : {"latitude":31.01213,"loc_time":1542937565,"longitude":121.225315}
     * points : [{"latitude":31.012129999999999,"longitude":121.225315,"direction":0,"create_time":"2018-11-23 10:45:25","speed":0,"height":0,"radius":8,"loc_time":1542940781},{"latitude":31.012129999999999,"longitude":121.225315,"direction":0,"create_time":"2018-11-23 10:45:26","speed":0,"height":0,"radius":8,"loc_time":1542940782}]
     * distance : 0
     * toll_distance : 0
     */

    public StartPointBean start_point;
    public EndPointBean end_point;
    /**
     * distance is a Double and toll_distance an Integer. Both are boxed, so an absent key leaves
     * null rather than 0.
     */
    public Double distance;
    public Integer toll_distance;
    public List<PointsBean> points;

    public static class StartPointBean {
        /**
         * latitude : 31.01213
         * loc_time : 1542937562
         * longitude : 121.225315
         */

        public Double latitude;
        public Integer loc_time;
        public Double longitude;
    }

    public static class EndPointBean {
        /**
         * latitude : 31.01213
         * loc_time : 1542937565
         * longitude : 121.225315
         */

        public Double latitude;
        public Integer loc_time;
        public Double longitude;
    }

    public static class PointsBean {
        /**
         * latitude : 31.012129999999999
         * longitude : 121.225315
         * direction : 0
         * create_time : 2018-11-23 10:45:25
         * speed : 0
         * height : 0
         * radius : 8
         * loc_time : 1542940781
         */

        public Double latitude;
        public Double longitude;
        public Integer direction;
        /**
         * create_time is a text timestamp kept beside the numeric loc_time. speed is a Double,
         * while height and radius are whole numbers.
         */
        public String create_time;
        public Double speed;
        public Integer height;
        public Integer radius;
        public Integer loc_time;
    }
}
