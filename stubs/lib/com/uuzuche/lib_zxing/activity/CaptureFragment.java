// Stand-in for the lib_zxing library (com.uuzuche.lib_zxing): CaptureFragment; there is no camera, so the decoded text is the one a run supplies with supplyScanResult.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows the layout given by CodeUtils.setFragmentArgs (or an empty frame). Stands for the camera:
 * a run hands over what the camera would have decoded with supplyScanResult(text), or null for a
 * picture that did not decode. The resumed CaptureFragment passes it to its AnalyzeCallback on
 * the main thread; with none resumed, it waits for the next one to resume.
 */
public class CaptureFragment extends Fragment {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CaptureFragment sResumed;
    private static boolean sPending;
    private static String sPendingText;

    private CodeUtils.AnalyzeCallback mAnalyzeCallback;

    public static void supplyScanResult(@Nullable String text) {
        MAIN.post(() -> {
            sPending = true;
            sPendingText = text;
            if (sResumed != null) sResumed.deliver();
        });
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return mAnalyzeCallback;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) return inflater.inflate(layoutId, container, false);
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        sResumed = this;
        deliver();
    }

    @Override
    public void onPause() {
        if (sResumed == this) sResumed = null;
        super.onPause();
    }

    private void deliver() {
        if (!sPending || mAnalyzeCallback == null) return;
        String text = sPendingText;
        sPending = false;
        sPendingText = null;
        if (text != null) mAnalyzeCallback.onAnalyzeSuccess(null, text);
        else mAnalyzeCallback.onAnalyzeFailed();
    }
}
