// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a point of interest on the base map; the stand-in has no base map, so none is ever clicked.
package com.baidu.mapapi.map;

public final class MapPoi {
    private final String name;

    MapPoi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
