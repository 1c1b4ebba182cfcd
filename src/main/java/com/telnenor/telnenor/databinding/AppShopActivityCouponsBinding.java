/*
 * Inflates the coupons layout, a LinearLayout holding a SlidingTabLayout and a ViewPager, and
 * keeps final references to both. inflate delegates to bind. bind looks up the tab layout first
 * and the pager second, throwing a NullPointerException that names the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnenor.telnenor.R;

public final class AppShopActivityCouponsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only holds the view; this class does not connect the tab layout to the pager.
     */
    @NonNull
    public final SlidingTabLayout asacStlTabLayout;

    @NonNull
    public final ViewPager asacVpViewPager;

    private AppShopActivityCouponsBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout asacStlTabLayout, @NonNull ViewPager asacVpViewPager) {
        this.rootView = rootView;
        this.asacStlTabLayout = asacStlTabLayout;
        this.asacVpViewPager = asacVpViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShopActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards by hand. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.app_shop_activity_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShopActivityCouponsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.asac_stl_tabLayout;
            SlidingTabLayout asacStlTabLayout = rootView.findViewById(id);
            if (asacStlTabLayout == null) {
                break missingId;
            }

            // Reached only when the tab layout was found, so a layout lacking both views reports
            // the tab layout's id.
            id = R.id.asac_vp_viewPager;
            ViewPager asacVpViewPager = rootView.findViewById(id);
            if (asacVpViewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AppShopActivityCouponsBinding((LinearLayout) rootView, asacStlTabLayout,
                    asacVpViewPager);
        }
        // Converts the failed id into its resource name. If the pager is missing, the message ends
        // in id/asac_vp_viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
