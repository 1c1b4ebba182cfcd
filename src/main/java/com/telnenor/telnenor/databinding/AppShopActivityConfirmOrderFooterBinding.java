/*
 * Inflates the confirm-order footer layout and holds final references to its views. The
 * LinearLayout root contains three CommonItemWidget rows, a FrameLayout coupons container and a
 * coupons TextView. inflate delegates to bind, which resolves the five ids in the order they are
 * declared. The first lookup that returns null stops the search and its id is reported in a
 * NullPointerException; otherwise a complete binding is returned.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;

public final class AppShopActivityConfirmOrderFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three item widgets are separate views, bound to asacof_ciw_item1, asacof_ciw_item2 and
     * asacof_ciw_item3 respectively.
     */
    @NonNull
    public final CommonItemWidget asacofCiwItem1;

    @NonNull
    public final CommonItemWidget asacofCiwItem2;

    @NonNull
    public final CommonItemWidget asacofCiwItem3;

    @NonNull
    public final FrameLayout asacofFlCouponsContainer;

    @NonNull
    public final TextView asacofTvCoupons;

    private AppShopActivityConfirmOrderFooterBinding(@NonNull LinearLayout rootView,
            @NonNull CommonItemWidget asacofCiwItem1, @NonNull CommonItemWidget asacofCiwItem2,
            @NonNull CommonItemWidget asacofCiwItem3, @NonNull FrameLayout asacofFlCouponsContainer,
            @NonNull TextView asacofTvCoupons) {
        this.rootView = rootView;
        this.asacofCiwItem1 = asacofCiwItem1;
        this.asacofCiwItem2 = asacofCiwItem2;
        this.asacofCiwItem3 = asacofCiwItem3;
        this.asacofFlCouponsContainer = asacofFlCouponsContainer;
        this.asacofTvCoupons = asacofTvCoupons;
    }

    /**
     * Returns the LinearLayout that bind was given and searched.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it.
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.app_shop_activity_confirm_order_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityConfirmOrderFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters. For example, a layout
            // missing both item2 and the coupons TextView reports only item2.
            id = R.id.asacof_ciw_item1;
            CommonItemWidget asacofCiwItem1 = rootView.findViewById(id);
            if (asacofCiwItem1 == null) {
                break missingId;
            }

            id = R.id.asacof_ciw_item2;
            CommonItemWidget asacofCiwItem2 = rootView.findViewById(id);
            if (asacofCiwItem2 == null) {
                break missingId;
            }

            id = R.id.asacof_ciw_item3;
            CommonItemWidget asacofCiwItem3 = rootView.findViewById(id);
            if (asacofCiwItem3 == null) {
                break missingId;
            }

            // The container is bound only as a FrameLayout; nothing in this class adds children to
            // it.
            id = R.id.asacof_fl_couponsContainer;
            FrameLayout asacofFlCouponsContainer = rootView.findViewById(id);
            if (asacofFlCouponsContainer == null) {
                break missingId;
            }

            id = R.id.asacof_tv_coupons;
            TextView asacofTvCoupons = rootView.findViewById(id);
            if (asacofTvCoupons == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast requires the layout
            // root to be a LinearLayout.
            return new AppShopActivityConfirmOrderFooterBinding((LinearLayout) rootView,
                    asacofCiwItem1, asacofCiwItem2, asacofCiwItem3, asacofFlCouponsContainer,
                    asacofTvCoupons);
        }
        // If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException rather than this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
