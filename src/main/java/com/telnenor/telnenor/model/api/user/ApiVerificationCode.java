package com.telnenor.telnenor.model.api.user;

/**
 * Single-field result of a request to send a verification code.
 */
public class ApiVerificationCode {
    /**
     * 1 发送成功，0发送失败
     */
    public int code;
}
