/*
 * Binds the app_item_poi layout, an RLinearLayout root with a name TextView and a title TextView.
 * Both inflate overloads end in bind, which finds the name first and the title second and tracks
 * the current id in missingId. A failure throws a NullPointerException naming the first view
 * absent, and on success all three references are non-null.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppItemPoiBinding implements ViewBinding {
    public final TextView aipTvName;
    public final TextView aipTvTitle;
    private final RLinearLayout rootView;

    private AppItemPoiBinding(RLinearLayout rootView, TextView aipTvName, TextView aipTvTitle) {
        this.rootView = rootView;
        this.aipTvName = aipTvName;
        this.aipTvTitle = aipTvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RLinearLayout getRoot() {
        return this.rootView;
    }

    public static AppItemPoiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppItemPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup shapes the root's layout params, and addView below attaches it only on
        // request.
        View root = layoutInflater.inflate(R.layout.app_item_poi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppItemPoiBinding bind(View view) {
        // For example, with the name present and the title absent, missingId has moved on to
        // aip_tv_title and the message names that id.
        int missingId = com.cyrarel.benben.R.id.aip_tv_name;
        TextView nameText = (TextView) view.findViewById(com.cyrarel.benben.R.id.aip_tv_name);
        if (nameText != null) {
            missingId = com.cyrarel.benben.R.id.aip_tv_title;
            TextView titleText = (TextView) view.findViewById(com.cyrarel.benben.R.id.aip_tv_title);
            if (titleText != null) {
                // The cast to RLinearLayout runs only after both lookups succeed.
                return new AppItemPoiBinding((RLinearLayout) view, nameText, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
