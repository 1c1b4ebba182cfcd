/*
 * Inflates the category layout, whose ConstraintLayout root holds one FrameLayout container, and
 * returns a binding that exposes both. inflate delegates to bind, which finds the container by id
 * or throws naming it.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopActivityCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout asacFragmentContainer;

    private AppShopActivityCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout asacFragmentContainer) {
        this.rootView = rootView;
        this.asacFragmentContainer = asacFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root still gets layout params derived from the parent.
        // If attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.app_shop_activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityCategoryBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the failure path after it can still read
        // which lookup failed.
        int id;
        missingId: {
            id = R.id.asac_fragment_container;
            FrameLayout asacFragmentContainer = rootView.findViewById(id);
            if (asacFragmentContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new AppShopActivityCategoryBinding((ConstraintLayout) rootView,
                    asacFragmentContainer);
        }
        // With a single lookup, this path can only report asac_fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
