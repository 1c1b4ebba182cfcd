/*
 * Holds the result of a token request. Only the string code drives behaviour: it is compared with
 * three fixed values to tell token success, carrier dialog success and auto-login availability
 * apart.
 */
package com.telnenor.telnenor.model.api.user;

public class ApiAutoToken {
    public String token;
    public String vendorName;
    public String requestId;
    public String code;
    public String msg;
    public String requestCode;
    public String carrierFailedResultData;

    /*
     获取token id
     */
    public boolean getTokenSuccess() {
        return "600000".equals(code);
    }

    /*
     调用运营商自带dialog
     */
    public boolean getDialogSuccess() {
        return "600001".equals(code);
    }

    public boolean canAutoLoginSuccess() {
        return "600024".equals(code);
    }
}
