/*
 * Glide calls these as a request for the view starts, succeeds, fails or is cleared. Each sets the
 * given drawable, which may be null, as the background, so a failed or cleared load with no
 * drawable leaves the view without a background.
 */
package com.pack.pack_wrapper.wrapper.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for views that are not ImageViews: the image becomes the view's background.
 */
class DrawableTarget(view: View) : CustomViewTarget<View, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.background = errorDrawable
    }

    /**
     * The image is taken off the view here, so a released resource is not drawn.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
