// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): its result callbacks, each with a JSON result {code, msg, token}.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
