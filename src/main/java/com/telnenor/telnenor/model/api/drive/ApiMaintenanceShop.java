package com.telnenor.telnenor.model.api.drive;

import java.util.ArrayList;

public class ApiMaintenanceShop {

    /**
     * aid : 34
     * picture : ["/uploads/20181110/6ba172a8dd678a4a5a748474336c816f.jpg"]
     * thumb : /uploads/20181110/8db5f2510ba0ecdb4427247a26db916c.jpg
     * business_hours : 周二至周日 9:30-22:00
     * tags : ["汽车保养"]
     * is_recommend : 0
     * city : 上海市
     * longitude : 121.22425
     * latitude : 31.012878
     * discount : 8.2500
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
    public ArrayList<String> picture;
    public String tags;
    public String mapurl;
    public Double distance;

    /**
     * Same below-250 test as ApiHotel, but distance is a boxed Double here, so a missing (null)
     * distance counts as not available.
     */
    public boolean isAvailable() {
        return distance != null && distance < 250;
    }

}
