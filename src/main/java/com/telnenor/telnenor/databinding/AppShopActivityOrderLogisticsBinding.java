/*
 * Typed holder for the logistics detail layout. It binds only its LinearLayout root and no child
 * views, so bind checks the root for null and wraps it, and inflate simply feeds bind.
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
 * 物流详情
 */
public final class AppShopActivityOrderLogisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppShopActivityOrderLogisticsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. The manual addView attaches it and throws if attachToParent
        // is true but parent is null.
        View root = inflater.inflate(R.layout.app_shop_activity_order_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityOrderLogisticsBinding bind(@NonNull View rootView) {
        // The only check bind makes. A non-null root of a type other than LinearLayout fails at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AppShopActivityOrderLogisticsBinding((LinearLayout) rootView);
    }
}
