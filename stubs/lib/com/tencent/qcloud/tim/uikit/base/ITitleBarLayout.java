// Stand-in for TUIKit's ITitleBarLayout (com.tencent.qcloud.tim.uikit.base): a title bar with three text slots.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }

    void setTitle(String title, POSITION position);
}
