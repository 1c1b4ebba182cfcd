// Stand-in for PictureSelector 2.x (com.luck.picture.lib.engine): how the picker would load pictures (implemented by the app's GlideEngine; the stand-in picker lists names only and never calls it).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadAsGifImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
