// Stand-in for the Transferee library (com.hitomi.tilibrary): TransferConfig, the URLs, start index and loader of one image viewing.
package com.hitomi.tilibrary.transfer;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the image URLs, start index and loader that Transferee.show() reads, all set through the
 * Builder; a null URL list given to the Builder becomes an empty list.
 */
public class TransferConfig {
    private final List<String> sourceUrlList;
    private final int nowThumbnailIndex;
    private final ImageLoader imageLoader;

    private TransferConfig(Builder builder) {
        sourceUrlList = builder.sourceUrlList;
        nowThumbnailIndex = builder.nowThumbnailIndex;
        imageLoader = builder.imageLoader;
    }

    public static Builder build() {
        return new Builder();
    }

    public List<String> getSourceUrlList() {
        return sourceUrlList;
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {
        private List<String> sourceUrlList = new ArrayList<>();
        private int nowThumbnailIndex;
        private ImageLoader imageLoader;

        /** The position in the URL list shown first. */
        public Builder setNowThumbnailIndex(int index) {
            nowThumbnailIndex = index;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setSourceUrlList(List<String> urls) {
            sourceUrlList = urls != null ? urls : new ArrayList<>();
            return this;
        }

        public TransferConfig create() {
            return new TransferConfig(this);
        }
    }
}
