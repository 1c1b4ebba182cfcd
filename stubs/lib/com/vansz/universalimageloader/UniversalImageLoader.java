// Stand-in for Transferee's UniversalImageLoader module (com.vansz.universalimageloader): an ImageLoader for the viewer that loads with Glide.
package com.vansz.universalimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

public class UniversalImageLoader implements ImageLoader {
    private UniversalImageLoader() {
    }

    /** Glide is bound to each ImageView's own context, so the context is not kept. */
    public static UniversalImageLoader with(Context context) {
        return new UniversalImageLoader();
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView) {
        Glide.with(imageView).load(imageUrl).into(imageView);
    }
}
