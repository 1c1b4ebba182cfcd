// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.track): answer to a latest-point query (latestPoint is null when there is none).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class LatestPointResponse extends BaseResponse {
    private final String entityName;
    private final LatestPoint latestPoint;

    public LatestPointResponse(int status, String message, String entityName, LatestPoint latestPoint) {
        super(status, message);
        this.entityName = entityName;
        this.latestPoint = latestPoint;
    }

    public String getEntityName() {
        return entityName;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
