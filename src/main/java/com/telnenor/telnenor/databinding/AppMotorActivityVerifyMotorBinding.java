/*
 * Collects the child views of a layout rooted at a LinearLayout: five TextViews, an ImageView, a
 * RelativeLayout, an RTextView and two RecyclerViews. inflate builds the view tree and always
 * routes through bind. bind fetches ten children by ID in a fixed order, stopping and throwing
 * with the first missing view's resource name. One more field, amavmLlContainer, is not looked up
 * at all, so it and getRoot return the same object. The private constructor stores everything once
 * in final fields.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/** A view Binding class representing the layout app_motor_activity_verify_motor. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMotorActivityVerifyMotorBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView amavmAvatarState;

    @NonNull public final TextView amavmGenderState;

    @NonNull public final ImageView amavmIvBack;

    // Refers to the same object as rootView. bind never searches for it, so it can never be the
    // cause of a missing-view failure.
    @NonNull public final LinearLayout amavmLlContainer;

    @NonNull public final TextView amavmLocaitonState;

    @NonNull public final TextView amavmPhoneState;

    @NonNull public final TextView amavmRealVerifyState;

    @NonNull public final RelativeLayout amavmRlTop;

    @NonNull public final RTextView amavmRtvSummit;

    @NonNull public final RecyclerView amavmRvVerifyQuestion;

    @NonNull public final RecyclerView amavmRvVerifyRight;

    private AppMotorActivityVerifyMotorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView amavmAvatarState, @NonNull TextView amavmGenderState,
            @NonNull ImageView amavmIvBack, @NonNull LinearLayout amavmLlContainer,
            @NonNull TextView amavmLocaitonState, @NonNull TextView amavmPhoneState,
            @NonNull TextView amavmRealVerifyState, @NonNull RelativeLayout amavmRlTop,
            @NonNull RTextView amavmRtvSummit, @NonNull RecyclerView amavmRvVerifyQuestion,
            @NonNull RecyclerView amavmRvVerifyRight) {
        this.rootView = rootView;
        this.amavmAvatarState = amavmAvatarState;
        this.amavmGenderState = amavmGenderState;
        this.amavmIvBack = amavmIvBack;
        this.amavmLlContainer = amavmLlContainer;
        this.amavmLocaitonState = amavmLocaitonState;
        this.amavmPhoneState = amavmPhoneState;
        this.amavmRealVerifyState = amavmRealVerifyState;
        this.amavmRlTop = amavmRlTop;
        this.amavmRtvSummit = amavmRtvSummit;
        this.amavmRvVerifyQuestion = amavmRvVerifyQuestion;
        this.amavmRvVerifyRight = amavmRvVerifyRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMotorActivityVerifyMotorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMotorActivityVerifyMotorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when attachToParent is true,
        // so the binding's root is always the inflated layout.
        View root = inflater.inflate(R.layout.app_motor_activity_verify_motor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMotorActivityVerifyMotorBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved so the error path can name it. The container step does not
        // change it because that step performs no lookup.
        int id;
        missingId: {
            id = com.cyrarel.benben.R.id.amavm_avatar_state;
            TextView amavmAvatarState = rootView.findViewById(id);
            if (amavmAvatarState == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_gender_state;
            TextView amavmGenderState = rootView.findViewById(id);
            if (amavmGenderState == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_iv_back;
            ImageView amavmIvBack = rootView.findViewById(id);
            if (amavmIvBack == null) {
                break missingId;
            }

            // The container is the root view itself
            LinearLayout amavmLlContainer = (LinearLayout) rootView;

            id = com.cyrarel.benben.R.id.amavm_locaiton_state;
            TextView amavmLocaitonState = rootView.findViewById(id);
            if (amavmLocaitonState == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_phone_state;
            TextView amavmPhoneState = rootView.findViewById(id);
            if (amavmPhoneState == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_real_verify_state;
            TextView amavmRealVerifyState = rootView.findViewById(id);
            if (amavmRealVerifyState == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_rl_top;
            RelativeLayout amavmRlTop = rootView.findViewById(id);
            if (amavmRlTop == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_rtv_summit;
            RTextView amavmRtvSummit = rootView.findViewById(id);
            if (amavmRtvSummit == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_rv_verify_question;
            RecyclerView amavmRvVerifyQuestion = rootView.findViewById(id);
            if (amavmRvVerifyQuestion == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavm_rv_verify_right;
            RecyclerView amavmRvVerifyRight = rootView.findViewById(id);
            if (amavmRvVerifyRight == null) {
                break missingId;
            }

            // The unlabelled container step already casts rootView to LinearLayout. A root of
            // another type therefore fails with ClassCastException there, before any later lookup
            // or this constructor call.
            return new AppMotorActivityVerifyMotorBinding((LinearLayout) rootView, amavmAvatarState,
                    amavmGenderState, amavmIvBack, amavmLlContainer, amavmLocaitonState,
                    amavmPhoneState, amavmRealVerifyState, amavmRlTop, amavmRtvSummit,
                    amavmRvVerifyQuestion, amavmRvVerifyRight);
        }
        // Example: if the first three views are found but the location status lookup returns null,
        // the search stops at that fourth ID. The later six views are never searched, and the
        // message names that one resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
