/*
 * Wraps the after-sale request layout in a typed holder. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up six required child views by id and passes
 * them, with the ScrollView root, to the private constructor. Because the constructor is private,
 * instances come only from bind, so every public field is set once and is non-null. A layout that
 * lacks any of the six views makes bind throw rather than return a partial binding.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * 申请售后
 */
public final class AppShopActivityOrderAfterSaleBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts whatever view it is given to
     * ScrollView, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public child field is assigned once by the constructor, after bind has already checked
     * it for null.
     */
    @NonNull
    public final CommonItemWidget asaoasCiwSellReason;
    @NonNull
    public final CommonItemWidget asaoasCiwSellType;
    @NonNull
    public final REditText asaoasEtContent;
    @NonNull
    public final LinearLayout asaoasLlItemContainer;
    @NonNull
    public final RTextView asaoasRtvSummit;
    @NonNull
    public final RecyclerView asaoasRvRecycle;

    private AppShopActivityOrderAfterSaleBinding(@NonNull ScrollView rootView,
                                                 @NonNull CommonItemWidget asaoasCiwSellReason, @NonNull CommonItemWidget asaoasCiwSellType,
                                                 @NonNull REditText asaoasEtContent, @NonNull LinearLayout asaoasLlItemContainer,
                                                 @NonNull RTextView asaoasRtvSummit, @NonNull RecyclerView asaoasRvRecycle) {
        this.rootView = rootView;
        this.asaoasCiwSellReason = asaoasCiwSellReason;
        this.asaoasCiwSellType = asaoasCiwSellType;
        this.asaoasEtContent = asaoasEtContent;
        this.asaoasLlItemContainer = asaoasLlItemContainer;
        this.asaoasRtvSummit = asaoasRtvSummit;
        this.asaoasRvRecycle = asaoasRvRecycle;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout parameters are applied to the root, and false keeps
        // the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters for
        // the root. Attaching happens through addView below when asked. If attachToParent is true
        // and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.app_shop_activity_order_after_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityOrderAfterSaleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup drop out of the nested ifs to one shared error
        // path. The label and the String declared after the block share a name but live in
        // separate namespaces, so they do not clash.
        missingId:
        {
            // id is set before every findViewById, so when a lookup returns null, id still holds
            // that view's id. Example: if the reason widget is found but the type widget is not,
            // id holds the type widget's id and the message names it.
            id = com.cyrarel.benben.R.id.asaoas_ciw_sellReason;
            CommonItemWidget asaoasCiwSellReason = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_ciw_sellReason);
            if (asaoasCiwSellReason != null) {
                id = com.cyrarel.benben.R.id.asaoas_ciw_sellType;
                CommonItemWidget asaoasCiwSellType = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_ciw_sellType);
                if (asaoasCiwSellType != null) {
                    id = com.cyrarel.benben.R.id.asaoas_et_content;
                    REditText asaoasEtContent = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_et_content);
                    if (asaoasEtContent != null) {
                        id = com.cyrarel.benben.R.id.asaoas_ll_itemContainer;
                        LinearLayout asaoasLlItemContainer = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_ll_itemContainer);
                        if (asaoasLlItemContainer != null) {
                            id = com.cyrarel.benben.R.id.asaoas_rtv_summit;
                            RTextView asaoasRtvSummit = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_rtv_summit);
                            if (asaoasRtvSummit != null) {
                                id = com.cyrarel.benben.R.id.asaoas_rv_recycle;
                                RecyclerView asaoasRvRecycle = rootView.findViewById(com.cyrarel.benben.R.id.asaoas_rv_recycle);
                                if (asaoasRvRecycle != null) {
                                    // Reached only when all six lookups succeeded, in the order
                                    // reason, type, content, item container, submit, list.
                                    return new AppShopActivityOrderAfterSaleBinding((ScrollView) rootView, asaoasCiwSellReason,
                                            asaoasCiwSellType, asaoasEtContent, asaoasLlItemContainer, asaoasRtvSummit,
                                            asaoasRvRecycle);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since success has already returned
            // above.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
