package com.telnenor.telnenor.model.api.user;

/**
 * Pairs the current user's invite code with its qrcode string.
 */
public class ApiMyInvite {
    public String qrcode;
    public String code;
}
