/*
 * Inflates the confirm-order bottom layout, a LinearLayout holding two TextViews, and keeps final
 * references to them. Both inflate overloads end in bind. bind looks up asaco_tv_postOrder, then
 * asaco_tv_realOrigin. It either builds the binding or throws naming the first id that was absent.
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

public final class AppShopActivityConfirmOrderBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView asacoTvPostOrder;

    @NonNull
    public final TextView asacoTvRealOrigin;

    private AppShopActivityConfirmOrderBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView asacoTvPostOrder, @NonNull TextView asacoTvRealOrigin) {
        this.rootView = rootView;
        this.asacoTvPostOrder = asacoTvPostOrder;
        this.asacoTvRealOrigin = asacoTvRealOrigin;
    }

    /**
     * Returns the LinearLayout that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityConfirmOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityConfirmOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards by hand. If attachToParent is true and parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.app_shop_activity_confirm_order_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityConfirmOrderBottomBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.asaco_tv_postOrder;
            TextView asacoTvPostOrder = rootView.findViewById(id);
            if (asacoTvPostOrder == null) {
                break missingId;
            }

            // Checked second, so this id is reported only when the postOrder view was found.
            id = R.id.asaco_tv_realOrigin;
            TextView asacoTvRealOrigin = rootView.findViewById(id);
            if (asacoTvRealOrigin == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AppShopActivityConfirmOrderBottomBinding((LinearLayout) rootView,
                    asacoTvPostOrder, asacoTvRealOrigin);
        }
        // Converts the failed numeric id into its resource name for the message. For example, a
        // missing realOrigin view yields a message ending in id/asaco_tv_realOrigin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
