package com.telnenor.telnenor.model.api.user;

import com.telnenor.motor_wrapper.model.ApiToken;

/**
 * Same shape as ApiTokenWrapper: one userinfo field holding an ApiToken.
 */
public class ApiUserWrapper {
    public ApiToken userinfo;
}
