/*
 * Binds the app_im_activity_group_manager layout: a LinearLayout root with two CommonItemWidget
 * rows, an RTextView whose id names dissolving, and a RecyclerView. Callers use inflate, which
 * inflates, optionally attaches and then binds, or they call bind on an existing root. bind walks
 * the four ids in a set order, keeping the id being searched in missingId. It either returns a
 * binding with all fields set or throws a NullPointerException naming the first id that found
 * nothing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds references only. It sets no listeners or adapter, so configuring the rows, the text and
 * the RecyclerView falls to the code that owns the binding.
 */
public final class AppImActivityGroupManagerBinding implements ViewBinding {
    public final CommonItemWidget aiagmCiwItem1;
    public final CommonItemWidget aiagmCiwItem2;
    public final RTextView aiagmRtvDissolve;
    public final RecyclerView aiagmRvRecycleView;
    private final LinearLayout rootView;

    private AppImActivityGroupManagerBinding(LinearLayout rootView, CommonItemWidget aiagmCiwItem1, CommonItemWidget aiagmCiwItem2, RTextView aiagmRtvDissolve, RecyclerView aiagmRvRecycleView) {
        this.rootView = rootView;
        this.aiagmCiwItem1 = aiagmCiwItem1;
        this.aiagmCiwItem2 = aiagmCiwItem2;
        this.aiagmRtvDissolve = aiagmRtvDissolve;
        this.aiagmRvRecycleView = aiagmRvRecycleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppImActivityGroupManagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppImActivityGroupManagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here, and the actual attach, if any, is the
        // addView below.
        View root = layoutInflater.inflate(R.layout.app_im_activity_group_manager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppImActivityGroupManagerBinding bind(View view) {
        // Updated before every lookup, so it always names the view whose lookup just failed. The
        // ids come from com.cyrarel.benben.R.
        int missingId = com.cyrarel.benben.R.id.aiagm_ciw_item1;
        CommonItemWidget item1 = (CommonItemWidget) view.findViewById(com.cyrarel.benben.R.id.aiagm_ciw_item1);
        // For example, if both item widgets are found but aiagm_rtv_dissolve is absent, missingId
        // holds that id when the nested checks fall through, and the RecyclerView is never looked
        // up.
        if (item1 != null) {
            missingId = com.cyrarel.benben.R.id.aiagm_ciw_item2;
            CommonItemWidget item2 = (CommonItemWidget) view.findViewById(com.cyrarel.benben.R.id.aiagm_ciw_item2);
            if (item2 != null) {
                missingId = com.cyrarel.benben.R.id.aiagm_rtv_dissolve;
                RTextView dissolveText = (RTextView) view.findViewById(com.cyrarel.benben.R.id.aiagm_rtv_dissolve);
                if (dissolveText != null) {
                    missingId = com.cyrarel.benben.R.id.aiagm_rv_recycleView;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(com.cyrarel.benben.R.id.aiagm_rv_recycleView);
                    if (recyclerView != null) {
                        // The arguments follow the constructor's order: root, the two item
                        // widgets, the text, then the list. Swapping the two widgets would still
                        // compile, since they share a type.
                        return new AppImActivityGroupManagerBinding((LinearLayout) view, item1, item2, dissolveText, recyclerView);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the message carries the resource
        // name for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
