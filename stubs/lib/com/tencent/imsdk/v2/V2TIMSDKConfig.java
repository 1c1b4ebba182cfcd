// Stand-in for Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2): SDK options (none are needed in-process).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
