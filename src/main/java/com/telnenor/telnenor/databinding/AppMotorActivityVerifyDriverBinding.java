/*
 * Holds references to four child views of a layout rooted at a RelativeLayout: an image, a
 * RecyclerView and two RTextViews. inflate produces the view tree and always delegates to bind, so
 * both ways of creating a binding share the same lookup and failure behaviour. bind resolves the
 * children one by one in declaration order and constructs the binding only when all four exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/** A view Binding class representing the layout app_motor_activity_verify_driver. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMotorActivityVerifyDriverBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    // Each public field points into rootView's tree, so the views it refers to belong to that
    // tree.
    @NonNull public final ImageView amavdIvPic;

    @NonNull public final RecyclerView amavdRcyStatement;

    @NonNull public final RTextView amavdRtvSummit;

    @NonNull public final RTextView amavdTvStatement;

    private AppMotorActivityVerifyDriverBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView amavdIvPic, @NonNull RecyclerView amavdRcyStatement,
            @NonNull RTextView amavdRtvSummit, @NonNull RTextView amavdTvStatement) {
        this.rootView = rootView;
        this.amavdIvPic = amavdIvPic;
        this.amavdRcyStatement = amavdRcyStatement;
        this.amavdRtvSummit = amavdRtvSummit;
        this.amavdTvStatement = amavdTvStatement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMotorActivityVerifyDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMotorActivityVerifyDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the layout itself; attaching happens below only when requested,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.app_motor_activity_verify_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMotorActivityVerifyDriverBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup returns null this is the ID the
        // exception reports.
        int id;
        missingId: {
            id = com.cyrarel.benben.R.id.amavd_iv_pic;
            ImageView amavdIvPic = rootView.findViewById(id);
            if (amavdIvPic == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavd_rcy_statement;
            RecyclerView amavdRcyStatement = rootView.findViewById(id);
            if (amavdRcyStatement == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavd_rtv_summit;
            RTextView amavdRtvSummit = rootView.findViewById(id);
            if (amavdRtvSummit == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amavd_tv_statement;
            RTextView amavdTvStatement = rootView.findViewById(id);
            if (amavdTvStatement == null) {
                break missingId;
            }

            return new AppMotorActivityVerifyDriverBinding((RelativeLayout) rootView, amavdIvPic,
                    amavdRcyStatement, amavdRtvSummit, amavdTvStatement);
        }
        // Example: if the picture and the list are found but the third lookup returns null, the
        // message names that third ID. The fourth view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
