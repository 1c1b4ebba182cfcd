/*
 * Binds the app_item_image_edit layout, whose RelativeLayout root carries the header id and holds
 * a delete ImageView and a picture ImageView. inflate leads to bind, which takes the root as the
 * header without a lookup. bind then searches for the two images in turn and throws a
 * NullPointerException naming the first one missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppItemImageEditBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    public final RelativeLayout header;
    public final ImageView ivDelete;
    public final ImageView ivPic;
    private final RelativeLayout rootView;

    private AppItemImageEditBinding(RelativeLayout rootView, RelativeLayout header, ImageView ivDelete, ImageView ivPic) {
        this.rootView = rootView;
        this.header = header;
        this.ivDelete = ivDelete;
        this.ivPic = ivPic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppItemImageEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppItemImageEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup, when given, only shapes the root's layout params, and attaching is done
        // separately below.
        View root = layoutInflater.inflate(R.layout.app_item_image_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppItemImageEditBinding bind(View view) {
        // The root view itself carries the "header" id
        RelativeLayout header = (RelativeLayout) view;
        // The ids come from com.telnenor.telnenor.R. missingId names the delete image until it
        // is found, then the picture.
        int missingId = R.id.iv_delete;
        ImageView deleteImage = (ImageView) view.findViewById(R.id.iv_delete);
        if (deleteImage != null) {
            missingId = R.id.iv_pic;
            ImageView picImage = (ImageView) view.findViewById(R.id.iv_pic);
            if (picImage != null) {
                // header is passed twice, as rootView and as the header field, so getRoot() and
                // header return the same object.
                return new AppItemImageEditBinding(header, header, deleteImage, picImage);
            }
        }
        // Only the two images can be reported as missing. A root of the wrong type has already
        // failed at the first cast in this method with a ClassCastException, before any lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
