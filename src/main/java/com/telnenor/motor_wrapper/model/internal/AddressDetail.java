/*
 * Holds the parts of an address as strings and can resolve its city against the global address
 * table that GlobalConfig supplies.
 */
package com.telnenor.motor_wrapper.model.internal;

import com.telnenor.motor_wrapper.config.GlobalConfig;
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress;

import java.util.List;

/**
 * 地址信息
 */
public class AddressDetail {
    public String city;         // 城市市级名称
    public String direction;    // 方向
    public String distance;     //集合点距离
    public String district;     // 区县名称
    public String province;     // 省级名称
    public String street;       // 街道名称
    public String street_number;// 街道号码


    /**
     * 按城市名称互相包含匹配全局地址表中的城市，找不到时返回null
     */
    public ApiGlobalAddress getApiGlobalAddress() {
        List<GlobalAddressEntity> globalAddressEntityList = GlobalConfig.INSTANCE.getGlobalAddressEntityList();
        for (GlobalAddressEntity globalAddressEntity : globalAddressEntityList) {
            String targetCity = globalAddressEntity.apiGlobalAddress.name;
            String currentCity = city;
            // Entries are skipped when either name is null or empty, because an empty string is
            // contained in every string and would match the first entry it met.
            if (currentCity == null || targetCity == null || currentCity.isEmpty() || targetCity.isEmpty())
                continue;
            // The first entry in list order wins, checked both ways: for example, city "Guangzhou
            // City" contains the table name "Guangzhou" and returns that entry, and city
            // "Guangzhou" also matches a table name "Guangzhou City".
            if (currentCity.contains(targetCity)) {
                return globalAddressEntity.apiGlobalAddress;
            }
            if (targetCity.contains(currentCity)) {
                return globalAddressEntity.apiGlobalAddress;
            }

        }
        return null;
    }
}
