package com.telnenor.telnenor.model.api.user;

import com.telnenor.motor_wrapper.model.ApiToken;

/**
 * Envelope whose single userinfo field holds an ApiToken.
 */
public class ApiTokenWrapper {
    public ApiToken userinfo;
}
