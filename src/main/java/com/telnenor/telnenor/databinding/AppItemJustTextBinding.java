/*
 * Gives typed access to the app_item_just_text layout: a RelativeLayout root holding one title
 * TextView under the aijt_tv_title id. inflate inflates the layout, adds it to viewGroup only when
 * attachToParent is true, and calls bind. bind finds the title below the root or throws a
 * NullPointerException that names its id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppItemJustTextBinding implements ViewBinding {
    /**
     * bind finds this before construction, so a constructed binding always holds a non-null title.
     */
    public final TextView aijtTvTitle;
    private final RelativeLayout rootView;

    private AppItemJustTextBinding(RelativeLayout rootView, TextView aijtTvTitle) {
        this.rootView = rootView;
        this.aijtTvTitle = aijtTvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppItemJustTextBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the root's layout attributes from its XML produce no layout params, so
        // the caller decides the params when adding getRoot().
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppItemJustTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.app_item_just_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The title is the only required view. Its id comes from com.cyrarel.benben.R, and its
     * absence throws a NullPointerException that names it.
     */
    public static AppItemJustTextBinding bind(View view) {
        TextView titleText = (TextView) view.findViewById(com.cyrarel.benben.R.id.aijt_tv_title);
        if (titleText != null) {
            // Casting to RelativeLayout throws ClassCastException if the bound view has another
            // type.
            return new AppItemJustTextBinding((RelativeLayout) view, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.cyrarel.benben.R.id.aijt_tv_title)));
    }
}
