/*
 * Binds the views of the motor_item_myfriend list-item layout to typed fields. inflate loads the
 * layout and hands its root to bind. bind looks up each required child by id and builds the
 * binding only when all five are found. The root must be an RRelativeLayout, which getRoot
 * returns, and the fields stay fixed once construction succeeds.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class MotorItemMyfriendBinding implements ViewBinding {
    @NonNull
    private final RRelativeLayout rootView;

    @NonNull
    public final ImageView amiavnIvChat;

    @NonNull
    public final ImageView amiavnIvFollow;

    @NonNull
    public final TextView miccIvCarBrand;

    @NonNull
    public final ImageView miccIvCarIcon;

    @NonNull
    public final ImageView miccIvSelect;

    private MotorItemMyfriendBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView amiavnIvChat,
            @NonNull ImageView amiavnIvFollow, @NonNull TextView miccIvCarBrand,
            @NonNull ImageView miccIvCarIcon, @NonNull ImageView miccIvSelect) {
        this.rootView = rootView;
        this.amiavnIvChat = amiavnIvChat;
        this.amiavnIvFollow = amiavnIvFollow;
        this.miccIvCarBrand = miccIvCarBrand;
        this.miccIvCarIcon = miccIvCarIcon;
        this.miccIvSelect = miccIvSelect;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MotorItemMyfriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MotorItemMyfriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the parent only supplies
        // layout params. Attaching happens on the next line, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.motor_item_myfriend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotorItemMyfriendBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id
        // holding the last id tried so the message names the missing view.
        missingId: {
            // The chat and follow ids come from the com.cyrarel.benben R class; the other three
            // come from this module's R.
            id = com.cyrarel.benben.R.id.amiavn_iv_chat;
            ImageView amiavnIvChat = rootView.findViewById(com.cyrarel.benben.R.id.amiavn_iv_chat);
            if (amiavnIvChat == null) {
                break missingId;
            }
            id = com.cyrarel.benben.R.id.amiavn_iv_follow;
            ImageView amiavnIvFollow = rootView.findViewById(com.cyrarel.benben.R.id.amiavn_iv_follow);
            if (amiavnIvFollow == null) {
                break missingId;
            }
            id = R.id.micc_iv_car_brand;
            TextView miccIvCarBrand = rootView.findViewById(R.id.micc_iv_car_brand);
            if (miccIvCarBrand == null) {
                break missingId;
            }
            id = R.id.micc_iv_car_icon;
            ImageView miccIvCarIcon = rootView.findViewById(R.id.micc_iv_car_icon);
            if (miccIvCarIcon == null) {
                break missingId;
            }
            id = R.id.micc_iv_select;
            ImageView miccIvSelect = rootView.findViewById(R.id.micc_iv_select);
            if (miccIvSelect == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the given root is not an RRelativeLayout.
            return new MotorItemMyfriendBinding((RRelativeLayout) rootView, amiavnIvChat,
                    amiavnIvFollow, miccIvCarBrand, miccIvCarIcon, miccIvSelect);
        }
        // Resolves the numeric id to its full resource name in package:type/entry form. For
        // example, a missing select icon gives a message ending in id/micc_iv_select.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
