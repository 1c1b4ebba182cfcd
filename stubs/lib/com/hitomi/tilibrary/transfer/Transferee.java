// Stand-in for the Transferee library (com.hitomi.tilibrary): Transferee shows the configured images in a full-screen Dialog.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * show() opens a black full-screen Dialog with the image at the start index, loaded by the
 * config's ImageLoader, and its position ("2/5") when there are several. A tap on the image shows
 * the next one; a tap on the last one, or back, closes the viewer. The state listener hears
 * onShow and onDismiss.
 */
public class Transferee {
    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }

    private final Context mContext;
    private TransferConfig mConfig;
    private OnTransfereeStateChangeListener mListener;
    private Dialog mDialog;
    private int mIndex;

    private Transferee(Context context) {
        mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        mConfig = config;
        return this;
    }

    public void setOnTransfereeStateChangeListener(OnTransfereeStateChangeListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mConfig == null || mConfig.getSourceUrlList().isEmpty() || (mDialog != null && mDialog.isShowing())) return;
        List<String> urls = mConfig.getSourceUrlList();
        mIndex = Math.max(0, Math.min(mConfig.getNowThumbnailIndex(), urls.size() - 1));

        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView position = new TextView(mContext);
        position.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * mContext.getResources().getDisplayMetrics().density);
        root.addView(position, lp);

        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (mListener != null) mListener.onShow();
        });
        dialog.setOnDismissListener(d -> {
            mDialog = null;
            if (mListener != null) mListener.onDismiss();
        });
        imageView.setOnClickListener(v -> {
            if (mIndex + 1 < urls.size()) {
                mIndex++;
                showCurrent(imageView, position, urls);
            } else {
                dialog.dismiss();
            }
        });
        showCurrent(imageView, position, urls);
        mDialog = dialog;
        dialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    private void showCurrent(ImageView imageView, TextView position, List<String> urls) {
        position.setText(urls.size() > 1 ? (mIndex + 1) + "/" + urls.size() : "");
        if (mConfig.getImageLoader() != null) mConfig.getImageLoader().showImage(urls.get(mIndex), imageView);
    }
}
