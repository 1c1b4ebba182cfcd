// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity): receives the device's current position.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
