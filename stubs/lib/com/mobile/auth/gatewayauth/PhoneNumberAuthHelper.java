// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): no carrier gateway can be had here, so a sign-in answers as cancelled by the user.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** The result code of a sign-in the user cancelled. */
    public static final String CODE_CANCEL = "700000";
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Starts the carrier's sign-in page; the token (or the failure) arrives through the listener. */
    public void getLoginToken(Context context, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onTokenFailed("{\"code\":\"" + CODE_CANCEL + "\",\"msg\":\"用户取消登录\"}"));
    }
}
