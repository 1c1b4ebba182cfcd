/*
 * Inflates the confirm-order head layout, a LinearLayout with two TextViews, and exposes them
 * through final fields. inflate delegates to bind. bind looks up asacoh_tv_addressDetail, then
 * asacoh_tv_name, and either returns the binding or throws naming the first absent id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopActivityConfirmOrderHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView asacohTvAddressDetail;

    @NonNull
    public final TextView asacohTvName;

    /**
     * Private, so the only way to get an instance is through bind, which has already verified both
     * views.
     */
    private AppShopActivityConfirmOrderHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView asacohTvAddressDetail, @NonNull TextView asacohTvName) {
        this.rootView = rootView;
        this.asacohTvAddressDetail = asacohTvAddressDetail;
        this.asacohTvName = asacohTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityConfirmOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityConfirmOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards by hand. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.app_shop_activity_confirm_order_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityConfirmOrderHeadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each assignment to id comes before its lookup. On a break, id therefore names
            // exactly the view that was not found.
            id = R.id.asacoh_tv_addressDetail;
            TextView asacohTvAddressDetail = rootView.findViewById(id);
            if (asacohTvAddressDetail == null) {
                break missingId;
            }

            id = R.id.asacoh_tv_name;
            TextView asacohTvName = rootView.findViewById(id);
            if (asacohTvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AppShopActivityConfirmOrderHeadBinding((LinearLayout) rootView,
                    asacohTvAddressDetail, asacohTvName);
        }
        // For example, if the name view is absent, the message ends in id/asacoh_tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
