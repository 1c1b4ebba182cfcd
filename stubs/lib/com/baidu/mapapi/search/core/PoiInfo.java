// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search.core): a plain point-of-interest record.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;
}
