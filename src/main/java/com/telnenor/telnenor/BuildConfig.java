package com.telnenor.telnenor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.cyrarel.benben";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100644;
  public static final String VERSION_NAME = "0.2.0";
  public static final String APP_ROUTER = "motor://motor.app";
  public static final String APP_HOST = "motor.app";
  public static final String APP_SCHEME = "motor";
  public static final String FILE_AUTHORITY = "com.cyrarel.benben.fileProvider";
  public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
  public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
  public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
  public static final String applicationId = "com.cyrarel.benben";
  public static final String umeng_wechat_app_id = "YOUR_WECHAT_APP_ID";
  public static final String umeng_wechat_app_secret = "YOUR_WECHAT_APP_SECRET";
  public static final String umeng_qq_app_id = "YOUR_QQ_APP_ID";
  public static final String umeng_qq_app_key = "YOUR_QQ_APP_KEY";
  public static final String umeng_appkey = "YOUR_UMENG_APP_KEY";
}
