// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a marker overlay keeping its position and rotation.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private float rotate;

    Marker(MarkerOptions options) {
        super(options);
        this.position = options.position;
        this.rotate = options.rotate;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
