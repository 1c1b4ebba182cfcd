// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search.geocode): result of an address-to-point lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    public GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
