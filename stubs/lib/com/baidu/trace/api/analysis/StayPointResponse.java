// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.analysis): answer to a stay-point query.
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

public class StayPointResponse extends BaseResponse {
    public StayPointResponse(int status, String message) {
        super(status, message);
    }
}
