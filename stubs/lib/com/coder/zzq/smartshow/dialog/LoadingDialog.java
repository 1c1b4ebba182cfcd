// Stand-in for the SmartShow library (com.coder.zzq.smartshow): LoadingDialog, a small centred Dialog with a spinner and a message.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One instance may be shown in several activities in turn: the Dialog is made again when the
 * activity changes. The message can be changed while the dialog shows.
 */
public class LoadingDialog {
    private CharSequence mMessage;
    private Dialog mDialog;
    private Activity mActivity;
    private TextView mMessageView;

    /** The centred style, the only one this stand-in draws. */
    public LoadingDialog middle() {
        return this;
    }

    public LoadingDialog message(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) mMessageView.setText(message);
        return this;
    }

    public void showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (mDialog == null || mActivity != activity) {
            dismiss();
            mActivity = activity;
            mDialog = create(activity);
        }
        mMessageView.setText(mMessage);
        if (!mDialog.isShowing()) mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()
                && mActivity != null && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }

    private Dialog create(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        mMessageView = new TextView(activity);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setPadding(0, pad / 2, 0, 0);
        box.addView(mMessageView);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
