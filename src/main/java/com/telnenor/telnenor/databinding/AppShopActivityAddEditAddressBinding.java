/*
 * Inflates the add/edit address layout and keeps final references to its twelve child views and
 * its RelativeLayout root, so callers avoid repeated lookups. Both inflate overloads end in bind.
 * bind resolves every view by id in a fixed order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. All fields are final, but
 * the views themselves still belong to the inflated hierarchy.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopActivityAddEditAddressBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and exposed through getRoot. bind casts the
     * view it is given to RelativeLayout, so a layout with another root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText asaaeaEtAddressDetail;

    @NonNull
    public final EditText asaaeaEtName;

    @NonNull
    public final EditText asaaeaEtPhone;

    @NonNull
    public final ImageView asaaeaIvLady;

    @NonNull
    public final ImageView asaaeaIvLoctionSelected;

    @NonNull
    public final ImageView asaaeaIvSir;

    @NonNull
    public final RelativeLayout asaaeaRlDefault;

    @NonNull
    public final RelativeLayout asaaeaRlLocation;

    @NonNull
    public final RTextView asaaeaRtvLoctionUnselected;

    @NonNull
    public final RTextView asaaeaRtvSummit;

    @NonNull
    public final TextView asaaeaTvLocation;

    @NonNull
    public final TextView asaaeaTvLocationSelectMsg;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private AppShopActivityAddEditAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText asaaeaEtAddressDetail, @NonNull EditText asaaeaEtName,
            @NonNull EditText asaaeaEtPhone, @NonNull ImageView asaaeaIvLady,
            @NonNull ImageView asaaeaIvLoctionSelected, @NonNull ImageView asaaeaIvSir,
            @NonNull RelativeLayout asaaeaRlDefault, @NonNull RelativeLayout asaaeaRlLocation,
            @NonNull RTextView asaaeaRtvLoctionUnselected, @NonNull RTextView asaaeaRtvSummit,
            @NonNull TextView asaaeaTvLocation, @NonNull TextView asaaeaTvLocationSelectMsg) {
        this.rootView = rootView;
        this.asaaeaEtAddressDetail = asaaeaEtAddressDetail;
        this.asaaeaEtName = asaaeaEtName;
        this.asaaeaEtPhone = asaaeaEtPhone;
        this.asaaeaIvLady = asaaeaIvLady;
        this.asaaeaIvLoctionSelected = asaaeaIvLoctionSelected;
        this.asaaeaIvSir = asaaeaIvSir;
        this.asaaeaRlDefault = asaaeaRlDefault;
        this.asaaeaRlLocation = asaaeaRlLocation;
        this.asaaeaRtvLoctionUnselected = asaaeaRtvLoctionUnselected;
        this.asaaeaRtvSummit = asaaeaRtvSummit;
        this.asaaeaTvLocation = asaaeaTvLocation;
        this.asaaeaTvLocationSelectMsg = asaaeaTvLocationSelectMsg;
    }

    /**
     * Returns the same view that bind searched. When it was inflated without attaching, the caller
     * must still place it on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params from a
     * parent.
     */
    @NonNull
    public static AppShopActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppShopActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent type without adding it; the attach step is done explicitly below.
        View root = inflater.inflate(R.layout.app_shop_activity_add_edit_address, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView itself and all of its descendants, so each view may sit at
     * any depth under the root.
     */
    @NonNull
    public static AppShopActivityAddEditAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block gives failure a single exit. Each null lookup breaks out while id
        // still holds the id that failed, and success returns from inside the block.
        missingId: {
            id = R.id.asaaea_et_address_detail;
            EditText asaaeaEtAddressDetail = rootView.findViewById(id);
            if (asaaeaEtAddressDetail == null) {
                break missingId;
            }

            id = R.id.asaaea_et_name;
            EditText asaaeaEtName = rootView.findViewById(id);
            if (asaaeaEtName == null) {
                break missingId;
            }

            id = R.id.asaaea_et_phone;
            EditText asaaeaEtPhone = rootView.findViewById(id);
            if (asaaeaEtPhone == null) {
                break missingId;
            }

            id = R.id.asaaea_iv_lady;
            ImageView asaaeaIvLady = rootView.findViewById(id);
            if (asaaeaIvLady == null) {
                break missingId;
            }

            id = R.id.asaaea_iv_loction_selected;
            ImageView asaaeaIvLoctionSelected = rootView.findViewById(id);
            if (asaaeaIvLoctionSelected == null) {
                break missingId;
            }

            id = R.id.asaaea_iv_sir;
            ImageView asaaeaIvSir = rootView.findViewById(id);
            if (asaaeaIvSir == null) {
                break missingId;
            }

            id = R.id.asaaea_rl_default;
            RelativeLayout asaaeaRlDefault = rootView.findViewById(id);
            if (asaaeaRlDefault == null) {
                break missingId;
            }

            id = R.id.asaaea_rl_location;
            RelativeLayout asaaeaRlLocation = rootView.findViewById(id);
            if (asaaeaRlLocation == null) {
                break missingId;
            }

            id = R.id.asaaea_rtv_loction_unselected;
            RTextView asaaeaRtvLoctionUnselected = rootView.findViewById(id);
            if (asaaeaRtvLoctionUnselected == null) {
                break missingId;
            }

            id = R.id.asaaea_rtv_summit;
            RTextView asaaeaRtvSummit = rootView.findViewById(id);
            if (asaaeaRtvSummit == null) {
                break missingId;
            }

            id = R.id.asaaea_tv_location;
            TextView asaaeaTvLocation = rootView.findViewById(id);
            if (asaaeaTvLocation == null) {
                break missingId;
            }

            id = R.id.asaaea_tv_location_select_msg;
            TextView asaaeaTvLocationSelectMsg = rootView.findViewById(id);
            if (asaaeaTvLocationSelectMsg == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast requires the layout
            // root to be a RelativeLayout.
            return new AppShopActivityAddEditAddressBinding((RelativeLayout) rootView,
                    asaaeaEtAddressDetail, asaaeaEtName, asaaeaEtPhone, asaaeaIvLady,
                    asaaeaIvLoctionSelected, asaaeaIvSir, asaaeaRlDefault, asaaeaRlLocation,
                    asaaeaRtvLoctionUnselected, asaaeaRtvSummit, asaaeaTvLocation,
                    asaaeaTvLocationSelectMsg);
        }
        // getResourceName turns the numeric id into a readable name. For example, if the
        // asaaea_et_name lookup failed, the message ends in id/asaaea_et_name. If the id is
        // unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
