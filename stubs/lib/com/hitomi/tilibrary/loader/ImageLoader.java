// Stand-in for the Transferee library (com.hitomi.tilibrary): the loader that puts an image URL into the viewer's ImageView.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void showImage(String imageUrl, ImageView imageView);
}
