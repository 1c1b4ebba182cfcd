/*
 * Binds a layout that exposes only its ConstraintLayout root and keeps no child view references.
 * inflate builds the view tree and passes it to bind. bind checks the root for null and casts it,
 * and the private constructor stores it for getRoot.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

import java.util.Objects;

/** A view Binding class representing the layout app_motor_activity_brand_detail. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMotorActivityBrandDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    private AppMotorActivityBrandDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMotorActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMotorActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. It is added to parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.app_motor_activity_brand_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMotorActivityBrandDetailBinding bind(@NonNull View rootView) {
        // With no child IDs to look up, a null root is the only failure checked here. A root that
        // is not a ConstraintLayout fails the cast on the next line instead.
        Objects.requireNonNull(rootView, "rootView");
        return new AppMotorActivityBrandDetailBinding((ConstraintLayout) rootView);
    }
}
