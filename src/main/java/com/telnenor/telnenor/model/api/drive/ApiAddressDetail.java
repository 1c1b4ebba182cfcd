/*
 * Holds a response that turns a coordinate into an address: a status string and a result with
 * nearby business areas, the coordinate, a structured address component and a one-line formatted
 * address. Fields are public and named after the JSON keys, so a name-based mapper fills them.
 */
package com.telnenor.telnenor.model.api.drive;

import com.telnenor.motor_wrapper.model.internal.AddressDetail;

public class ApiAddressDetail {
    /**
     * result : {"business":"消新桥,国展中心,前门","location":{"lng":116.4079131988081,"lat":39.90988312346659},"addressComponent":{"country_code_iso":"CHN","province":"北京市","country":"中国","city":"北京市","city_level":2,"adcode":"110101","district":"东城区","town":"天安门街道","country_code_iso2":"CN","country_code":156},"cityCode":131,"formatted_address":"北京市东城区中华人民共和国驻土库曼斯坦大使馆(东华门南区15号楼)"}
     * status : 0
     */

    public ResultBean result;
    /**
     * status is text even though the sample value is a bare 0, so compare it as a string.
     */
    public String status;

    public static class ResultBean {
        /**
         * business : 消新桥,国展中心,前门
         * location : {"lng":116.4079131988081,"lat":39.90988312346659}
         * addressComponent : {"country_code_iso":"CHN","province":"北京市","country":"中国","city":"北京市","city_level":2,"adcode":"110101","district":"东城区","town":"天安门街道","country_code_iso2":"CN","country_code":156}
         * cityCode : 131
         * formatted_address : 北京市东城区中华人民共和国驻土库曼斯坦大使馆(东华门南区15号楼)
         */
        public String business;
        public LocationBean location;
        /**
         * Reuses AddressDetail, so that class's field names decide which component keys are kept.
         */
        public AddressDetail addressComponent;
        public Integer cityCode;
        public String formatted_address;

        public static class LocationBean {
            /**
             * lng : 116.4079131988081
             * lat : 39.90988312346659
             */

            public Double lng;
            public Double lat;
        }
    }
}
