// Stand-in for the NineGridView library (com.lzy.ninegrid): NineGridView, a ViewGroup laying out up to 9 images (1 large, 4 as 2x2, else 3 per row).
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Each image's thumbnail URL is shown through the ImageLoader set once with setImageLoader
 * (nothing is loaded while none is set). A tap calls the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static final int MAX_SIZE = 9;
    private static ImageLoader sImageLoader;

    private NineGridViewAdapter mAdapter;
    private final int mSpacing;
    private final int mSingleImageSize;
    private int mColumns = 1;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs are ignored here, so the spacing and single-image size are fixed at 3dp and 250dp;
        // the library's NineGridView reads them, and its maximum image count, from its ngv_* XML
        // attributes.
        float density = context.getResources().getDisplayMetrics().density;
        mSpacing = (int) (3 * density);
        mSingleImageSize = (int) (250 * density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public NineGridViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        List<ImageInfo> images = adapter.getImageInfo();
        int count = Math.min(images.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, images));
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (sImageLoader != null) sImageLoader.onDisplayImage(getContext(), imageView, images.get(i).getThumbnailUrl());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int rows = 0;
        if (count == 1) {
            mColumns = 1;
            mCellSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? mSingleImageSize : Math.min(mSingleImageSize, inner);
            rows = 1;
        } else if (count > 1) {
            mColumns = count == 4 ? 2 : 3;
            mCellSize = (inner - mSpacing * 2) / 3;
            rows = (count + mColumns - 1) / mColumns;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mCellSize), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(cellSpec, cellSpec);
        int height = rows == 0 ? 0 : rows * mCellSize + (rows - 1) * mSpacing;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = count == 0 ? 0 : mColumns * mCellSize + (mColumns - 1) * mSpacing;
            width += getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mSpacing);
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
