// Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config): user id, sig and general switches.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean testEnv;
    private int logLevel;
    private String userId;
    private String userSig;
    /** Off: the in-process IM has no audio/video calling. */
    private boolean supportAVCall;

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public boolean isSupportAVCall() {
        return supportAVCall;
    }

    public void setSupportAVCall(boolean supportAVCall) {
        this.supportAVCall = supportAVCall;
    }
}
