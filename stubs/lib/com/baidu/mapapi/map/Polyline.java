// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a polyline overlay keeping its points.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    Polyline(PolylineOptions options) {
        super(options);
    }
}
