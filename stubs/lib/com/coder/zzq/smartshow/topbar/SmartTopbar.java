// Stand-in for the SmartShow library (com.coder.zzq.smartshow): SmartTopbar's global settings (kept; no top bar is shown by the project).
package com.coder.zzq.smartshow.topbar;

public final class SmartTopbar {
    private static final Setting SETTING = new Setting();

    private SmartTopbar() {
    }

    public static Setting setting() {
        return SETTING;
    }

    public static final class Setting {
        private boolean mDismissOnLeave;
        private float mMsgTextSizeSp = 14f;

        public Setting dismissOnLeave(boolean dismissOnLeave) {
            mDismissOnLeave = dismissOnLeave;
            return this;
        }

        public Setting msgTextSizeSp(float sp) {
            mMsgTextSizeSp = sp;
            return this;
        }
    }
}
