// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): status (0 = success) and message shared by the query responses.
package com.baidu.trace.model;

public abstract class BaseResponse {
    private final int status;
    private final String message;

    protected BaseResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
