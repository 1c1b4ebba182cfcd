/*
 * Wraps the app_item_just_text2 layout: a RelativeLayout root and a single title TextView. Both
 * inflate overloads inflate the layout, attach it only on request and return bind's result. bind
 * yields a binding only when the title is found under the given root.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppItemJustText2Binding implements ViewBinding {
    /**
     * This is never null once bound, and setting its text falls to the holder of the binding.
     */
    public final TextView aijttTvTitle;
    private final RelativeLayout rootView;

    private AppItemJustText2Binding(RelativeLayout rootView, TextView aijttTvTitle) {
        this.rootView = rootView;
        this.aijttTvTitle = aijttTvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppItemJustText2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppItemJustText2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.app_item_just_text2, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The title is the only required view. Its id comes from com.cyrarel.benben.R, and its
     * absence throws a NullPointerException that names it.
     */
    public static AppItemJustText2Binding bind(View view) {
        TextView titleText = (TextView) view.findViewById(com.cyrarel.benben.R.id.aijtt_tv_title);
        if (titleText != null) {
            // The root cast happens only after the title is found, so a missing title is reported
            // before a wrong root type would be.
            return new AppItemJustText2Binding((RelativeLayout) view, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.cyrarel.benben.R.id.aijtt_tv_title)));
    }
}
