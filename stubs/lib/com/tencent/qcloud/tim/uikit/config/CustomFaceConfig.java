// Stand-in for TUIKit's CustomFaceConfig (com.tencent.qcloud.tim.uikit.config): custom emoji options (none in-process).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
