/*
 * Typed holder for the cancel-order layout. inflate creates the view tree and passes it to bind,
 * which finds three required children by id in a fixed order and hands them, with the LinearLayout
 * root, to the private constructor. The first child that cannot be found stops the chain, and its
 * resource name goes into a NullPointerException, so no binding with a missing view is ever built.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * 取消订单
 */
public final class AppShopActivityOrderCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonItemWidget asaocCiwReason;
    @NonNull
    public final REditText asaocEtContent;
    @NonNull
    public final RTextView asaocRtvSummit;

    /**
     * Private, so bind is the only way to create a binding. It stores the references without
     * checking them and relies on the null checks in bind.
     */
    private AppShopActivityOrderCancelBinding(@NonNull LinearLayout rootView,
                                              @NonNull CommonItemWidget asaocCiwReason, @NonNull REditText asaocEtContent,
                                              @NonNull RTextView asaocRtvSummit) {
        this.rootView = rootView;
        this.asaocCiwReason = asaocCiwReason;
        this.asaocEtContent = asaocEtContent;
        this.asaocRtvSummit = asaocRtvSummit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflated unattached even when attachToParent is true. The manual addView then attaches
        // it, and throws if parent is null.
        View root = inflater.inflate(R.layout.app_shop_activity_order_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityOrderCancelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in the order reason widget, text field, submit view, and id always names
            // the one being tried. For example, if the text field is missing, the message carries
            // its id even though the reason widget was found.
            id = com.cyrarel.benben.R.id.asaoc_ciw_reason;
            CommonItemWidget asaocCiwReason = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_ciw_reason);
            if (asaocCiwReason != null) {
                id = com.cyrarel.benben.R.id.asaoc_et_content;
                REditText asaocEtContent = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_et_content);
                if (asaocEtContent != null) {
                    id = com.cyrarel.benben.R.id.asaoc_rtv_summit;
                    RTextView asaocRtvSummit = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_rtv_summit);
                    if (asaocRtvSummit != null) {
                        // The cast requires the layout's root to be a LinearLayout.
                        return new AppShopActivityOrderCancelBinding((LinearLayout) rootView, asaocCiwReason, asaocEtContent,
                                asaocRtvSummit);
                    }
                }
            }
            break missingId;
        }
        // Only reached after the break, with id still holding the id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
