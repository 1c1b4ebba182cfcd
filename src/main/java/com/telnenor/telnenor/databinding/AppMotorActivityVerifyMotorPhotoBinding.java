/*
 * Binds a layout rooted at a RelativeLayout and exposes seven of its children: two ImageViews, a
 * RecyclerView, a RelativeLayout, a TextView and two RTextViews. Both inflate overloads hand the
 * inflated tree to bind, which is the single place where children are resolved by ID. bind checks
 * the seven children in declaration order and builds the binding only when every lookup succeeds.
 * The first null lookup ends the search and throws with that view's resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/** A view Binding class representing the layout app_motor_activity_verify_motor_photo. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMotorActivityVerifyMotorPhotoBinding implements ViewBinding {
    // Cast from the view passed to bind. getRoot returns it with its RelativeLayout type, so
    // callers need no cast.
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ImageView amavmpIvDriveLicense;

    @NonNull public final ImageView amavmpIvMotorPic;

    @NonNull public final RecyclerView amavmpRcyStatement;

    @NonNull public final RelativeLayout amavmpRlCarChoose;

    @NonNull public final RTextView amavmpRtvSummit;

    @NonNull public final TextView amavmpTvCarChoose;

    @NonNull public final RTextView amavmpTvStatement;

    private AppMotorActivityVerifyMotorPhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView amavmpIvDriveLicense, @NonNull ImageView amavmpIvMotorPic,
            @NonNull RecyclerView amavmpRcyStatement, @NonNull RelativeLayout amavmpRlCarChoose,
            @NonNull RTextView amavmpRtvSummit, @NonNull TextView amavmpTvCarChoose,
            @NonNull RTextView amavmpTvStatement) {
        this.rootView = rootView;
        this.amavmpIvDriveLicense = amavmpIvDriveLicense;
        this.amavmpIvMotorPic = amavmpIvMotorPic;
        this.amavmpRcyStatement = amavmpRcyStatement;
        this.amavmpRlCarChoose = amavmpRlCarChoose;
        this.amavmpRtvSummit = amavmpRtvSummit;
        this.amavmpTvCarChoose = amavmpTvCarChoose;
        this.amavmpTvStatement = amavmpTvStatement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMotorActivityVerifyMotorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMotorActivityVerifyMotorPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps root as the inflated layout.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.app_motor_activity_verify_motor_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMotorActivityVerifyMotorPhotoBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the view that was
        // not found.
        int id;
        // A null lookup breaks out of this block to the throw below. Reaching the return inside
        // means all seven views were found.
        missingId: {
            id = com.cyrarel.benben.R.id.amavmp_iv_drive_license;
            ImageView amavmpIvDriveLicense = rootView.findViewById(id);
            if (amavmpIvDriveLicense == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_iv_motor_pic;
            ImageView amavmpIvMotorPic = rootView.findViewById(id);
            if (amavmpIvMotorPic == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_rcy_statement;
            RecyclerView amavmpRcyStatement = rootView.findViewById(id);
            if (amavmpRcyStatement == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_rl_car_choose;
            RelativeLayout amavmpRlCarChoose = rootView.findViewById(id);
            if (amavmpRlCarChoose == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_rtv_summit;
            RTextView amavmpRtvSummit = rootView.findViewById(id);
            if (amavmpRtvSummit == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_tv_car_choose;
            TextView amavmpTvCarChoose = rootView.findViewById(id);
            if (amavmpTvCarChoose == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavmp_tv_statement;
            RTextView amavmpTvStatement = rootView.findViewById(id);
            if (amavmpTvStatement == null) {
                break missingId;
            }

            return new AppMotorActivityVerifyMotorPhotoBinding((RelativeLayout) rootView,
                    amavmpIvDriveLicense, amavmpIvMotorPic, amavmpRcyStatement,
                    amavmpRlCarChoose, amavmpRtvSummit, amavmpTvCarChoose, amavmpTvStatement);
        }
        // Example: if the first three views are found and the fourth lookup, for the
        // RelativeLayout, returns null, id holds that fourth ID. The remaining three views are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
