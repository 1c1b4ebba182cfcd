/*
 * Typed holder for the after-sale status layout, whose root is a LinearLayout and from which no
 * child views are bound. inflate builds the tree, and bind only checks and wraps the root.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

/**
 * 售中售后状态
 */
public final class AppShopActivityOrderAfterSaleStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppShopActivityOrderAfterSaleStatusBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and then added manually below. That addView
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.app_shop_activity_order_after_sale_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleStatusBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A non-null root that is
        // not a LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AppShopActivityOrderAfterSaleStatusBinding((LinearLayout) rootView);
    }
}
