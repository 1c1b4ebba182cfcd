/*
 * Gives typed access to the views of the app_header_my_track layout, an RLinearLayout root holding
 * start and end time rows and text views whose ids name total miles, maximum miles and maximum
 * speed. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up the seven child
 * views in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Otherwise every field of the returned object is non-null.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

/**
 * The constructor is private, so instances exist only through bind. The fields are final and set
 * once, so a binding always reflects the view tree it was built from.
 */
public final class AppHeaderMyTrackBinding implements ViewBinding {
    /**
     * These are the containers around the end and start time text views, and bind requires both of
     * them.
     */
    public final RRelativeLayout ahmtLlEndTime;
    public final RRelativeLayout ahmtLlStartTime;
    public final TextView ahmtMaxMiles;
    public final TextView ahmtMaxSpeed;
    public final TextView ahmtTotalMiles;
    public final TextView ahmtTvEndTime;
    public final TextView ahmtTvStartTime;
    /**
     * This is the same object that was passed to bind, cast to RLinearLayout, and getRoot hands it
     * back.
     */
    private final RLinearLayout rootView;

    private AppHeaderMyTrackBinding(RLinearLayout rootView, RRelativeLayout ahmtLlEndTime, RRelativeLayout ahmtLlStartTime, TextView ahmtMaxMiles, TextView ahmtMaxSpeed, TextView ahmtTotalMiles, TextView ahmtTvEndTime, TextView ahmtTvStartTime) {
        this.rootView = rootView;
        this.ahmtLlEndTime = ahmtLlEndTime;
        this.ahmtLlStartTime = ahmtLlStartTime;
        this.ahmtMaxMiles = ahmtMaxMiles;
        this.ahmtMaxSpeed = ahmtMaxSpeed;
        this.ahmtTotalMiles = ahmtTotalMiles;
        this.ahmtTvEndTime = ahmtTvEndTime;
        this.ahmtTvStartTime = ahmtTvStartTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout attributes produce no layout params and
     * the root is attached nowhere. The caller must add getRoot() to a view tree itself.
     */
    public static AppHeaderMyTrackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppHeaderMyTrackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root from viewGroup, while the adding is left to the next step.
        View root = layoutInflater.inflate(R.layout.app_header_my_track, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so a layout missing any
        // required id fails here.
        return bind(root);
    }

    /**
     * Requires view to be the RLinearLayout root of this layout. A root of another type passes
     * every lookup and then fails at the cast in the constructor call with a ClassCastException.
     */
    public static AppHeaderMyTrackBinding bind(View view) {
        // missingId is set just before each lookup, so the exception below names the first view
        // that was absent. The ids come from com.cyrarel.benben.R.
        int missingId = com.cyrarel.benben.R.id.ahmt_ll_end_time;
        RRelativeLayout endTimeLayout = (RRelativeLayout) view.findViewById(com.cyrarel.benben.R.id.ahmt_ll_end_time);
        // Each null check nests the next lookup, so control reaches the constructor only when all
        // seven views exist. For example, if ahmt_max_speed is absent, missingId was last set to
        // it, the remaining lookups are skipped and the exception names that id.
        if (endTimeLayout != null) {
            missingId = com.cyrarel.benben.R.id.ahmt_ll_start_time;
            RRelativeLayout startTimeLayout = (RRelativeLayout) view.findViewById(com.cyrarel.benben.R.id.ahmt_ll_start_time);
            if (startTimeLayout != null) {
                missingId = com.cyrarel.benben.R.id.ahmt_max_miles;
                TextView maxMiles = (TextView) view.findViewById(com.cyrarel.benben.R.id.ahmt_max_miles);
                if (maxMiles != null) {
                    missingId = com.cyrarel.benben.R.id.ahmt_max_speed;
                    TextView maxSpeed = (TextView) view.findViewById(com.cyrarel.benben.R.id.ahmt_max_speed);
                    if (maxSpeed != null) {
                        missingId = com.cyrarel.benben.R.id.ahmt_total_miles;
                        TextView totalMiles = (TextView) view.findViewById(com.cyrarel.benben.R.id.ahmt_total_miles);
                        if (totalMiles != null) {
                            missingId = com.cyrarel.benben.R.id.ahmt_tv_end_time;
                            TextView endTime = (TextView) view.findViewById(com.cyrarel.benben.R.id.ahmt_tv_end_time);
                            if (endTime != null) {
                                missingId = com.cyrarel.benben.R.id.ahmt_tv_start_time;
                                TextView startTime = (TextView) view.findViewById(com.cyrarel.benben.R.id.ahmt_tv_start_time);
                                if (startTime != null) {
                                    return new AppHeaderMyTrackBinding((RLinearLayout) view, endTimeLayout, startTimeLayout, maxMiles, maxSpeed, totalMiles, endTime, startTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only from a failed lookup. getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
