// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity): a request for the device's current position.
package com.baidu.trace.api.entity;

public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }
}
