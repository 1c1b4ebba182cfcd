/*
 * Describes one shop entry from a nearby list: contact details, location, discount, a static map
 * URL, a distance and an availability test on that distance.
 */
package com.telnenor.telnenor.model.api.drive;

import java.util.ArrayList;

public class ApiHotel {

    /**
     * aid : 37
     * picture : ["/uploads/20181117/98e99ffc400a87d3e64a7fbf06aa950d.jpg"]
     * thumb : /uploads/20181117/98e99ffc400a87d3e64a7fbf06aa950d.jpg
     * business_hours : 周二至周日 9:30-22:00
     * tags : ["汽车保养"]
     * is_recommend : 0
     * province : 上海市
     * city : 上海市
     * area :
     * longitude : 121.22425
     * latitude : 31.012878
     * discount : 8.2500
     * mapurl : http://api.map.baidu.com/staticimage?center=121.22425,31.012878&width=640&height=200&zoom=11&markers=121.22425,31.012878
     * distance : 23128.11
     */

    public Integer aid;
    public String shop_name;
    public String true_name;
    public String thumb;
    public String business_hours;
    public String address;
    public String phone;
    public Integer is_recommend;
    public String province;
    public String city;
    public String area;
    public String longitude;
    public String latitude;
    public double discount;
    public String mapurl;
    public double distance;
    public ArrayList<String> picture;
    public String tags;

    /**
     * True only for a distance strictly below 250, so the sample 23128.11 gives false. distance is
     * a primitive double, so an absent value stays 0 and counts as available.
     */
    public boolean isAvailable() {
        return distance < 250;
    }
}
