/*
 * Wraps the app_home_activity_vip_nearby_list layout, whose ConstraintLayout root is the only view
 * this binding exposes. inflate inflates the layout, adds it to the parent only when asked and
 * passes it to bind. bind only checks the root for null and casts it, so it cannot fail on a
 * missing child.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

import java.util.Objects;

public final class AppHomeActivityVipNearbyListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private AppHomeActivityVipNearbyListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AppHomeActivityVipNearbyListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppHomeActivityVipNearbyListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.app_home_activity_vip_nearby_list, viewGroup, false);
        // addView needs a non-null viewGroup when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppHomeActivityVipNearbyListBinding bind(View view) {
        // With no child lookups, null is the only input rejected here, with a NullPointerException
        // whose message is rootView. A non-null view of another type fails at the cast instead.
        Objects.requireNonNull(view, "rootView");
        return new AppHomeActivityVipNearbyListBinding((ConstraintLayout) view);
    }
}
