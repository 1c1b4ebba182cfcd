/*
 * Binds the app_home_activity_vip_near_by layout, a RelativeLayout root holding a Baidu MapView
 * and an RTextView, to typed fields. Both inflate overloads inflate the layout, optionally add it
 * to a parent and hand the root to bind. bind looks up the map first and the text second, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppHomeActivityVipNearByBinding implements ViewBinding {
    /**
     * The binding only holds this reference and calls nothing on the map.
     */
    public final MapView ahavnbMvLocation;
    public final RTextView ahavnbTvNearby;
    private final RelativeLayout rootView;

    private AppHomeActivityVipNearByBinding(RelativeLayout rootView, MapView ahavnbMvLocation, RTextView ahavnbTvNearby) {
        this.rootView = rootView;
        this.ahavnbMvLocation = ahavnbMvLocation;
        this.ahavnbTvNearby = ahavnbTvNearby;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppHomeActivityVipNearByBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppHomeActivityVipNearByBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.app_home_activity_vip_near_by, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppHomeActivityVipNearByBinding bind(View view) {
        // missingId tracks the lookup in progress. It names the map until the map is found, then
        // the nearby text, so the message always points at the first absent view.
        int missingId = com.cyrarel.benben.R.id.ahavnb_mv_location;
        MapView mapView = (MapView) view.findViewById(com.cyrarel.benben.R.id.ahavnb_mv_location);
        if (mapView != null) {
            missingId = com.cyrarel.benben.R.id.ahavnb_tv_nearby;
            RTextView nearbyText = (RTextView) view.findViewById(com.cyrarel.benben.R.id.ahavnb_tv_nearby);
            if (nearbyText != null) {
                // The root is cast to RelativeLayout only here, so any other root type throws
                // ClassCastException even though both children were found.
                return new AppHomeActivityVipNearByBinding((RelativeLayout) view, mapView, nearbyText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
