/*
 * Keeps the signed-in user's API token, user detail and IM token in one holder. Each getter throws
 * IllegalArgumentException while its field is null, so the matching setter has to run before that
 * value is read.
 */
package com.telnenor.motor_wrapper.model.internal;

import com.telnenor.motor_wrapper.model.ApiImToken;
import com.telnenor.motor_wrapper.model.ApiToken;
import com.telnenor.motor_wrapper.model.ApiUserDetail;

/**
 * 登录信息
 */
public class LocalUserInfo {
    private ApiToken apiToken;
    private ApiUserDetail apiUserDetail;
    private ApiImToken apiImToken;

    public ApiToken getApiToken() {
        if (apiToken == null) {
            throw new IllegalArgumentException("apiToken不允许为null，请检查");
        }
        return apiToken;
    }

    public void setApiToken(ApiToken apiToken) {
        // Accepts null, which puts getApiToken back into its throwing state; the other two setters
        // work the same way.
        this.apiToken = apiToken;
    }

    public ApiUserDetail getApiUserDetail() {
        if (apiUserDetail == null) {
            throw new IllegalArgumentException("apiUserDetail不允许为null，请检查");
        }
        return apiUserDetail;
    }

    public void setApiUserDetail(ApiUserDetail apiUserDetail) {
        this.apiUserDetail = apiUserDetail;
    }

    public ApiImToken getApiImToken() {
        if (apiImToken == null) {
            throw new IllegalArgumentException("apiImToken不允许为null，请检查");
        }
        return apiImToken;
    }

    public void setApiImToken(ApiImToken apiImToken) {
        this.apiImToken = apiImToken;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of through the getters, so printing a partly filled
        // object shows null rather than throwing.
        return "LocalUserInfo{" +
                "apiToken=" + apiToken +
                ", apiUserDetail=" + apiUserDetail +
                ", apiImToken=" + apiImToken +
                '}';
    }
}
