/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout, which is exposed as a public
 * field. The inflate overloads build the view tree and hand it to bind. bind looks the FrameLayout
 * up by ID and either returns a binding holding both views or throws naming the missing ID.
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

/** A view Binding class representing the layout app_motor_activity_choose_car. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMotorActivityChooseCarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    // Found by ID under the root during bind, so it is never null once a binding has been
    // constructed.
    @NonNull public final FrameLayout amaccFragmentContainer;

    private AppMotorActivityChooseCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout amaccFragmentContainer) {
        this.rootView = rootView;
        this.amaccFragmentContainer = amaccFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMotorActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMotorActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added to parent only on request, so the
        // returned root is the layout's own top view.
        View root = inflater.inflate(R.layout.app_motor_activity_choose_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMotorActivityChooseCarBinding bind(@NonNull View rootView) {
        int id;
        // This labelled block has only one lookup. If it fails, the break skips the return and
        // falls through to the throw, with id still set to the container's ID.
        missingId: {
            id = R.id.amacc_fragment_container;
            FrameLayout amaccFragmentContainer = rootView.findViewById(id);
            if (amaccFragmentContainer == null) {
                break missingId;
            }

            return new AppMotorActivityChooseCarBinding((ConstraintLayout) rootView,
                    amaccFragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
