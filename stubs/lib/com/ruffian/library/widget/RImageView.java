// Stand-in for the RWidgetHelper library (com.ruffian.library.widget): RImageView, an AppCompatImageView drawn with rounded corners or as a circle.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrarel.benben.R;

/**
 * The image (and background) is clipped to a rounded rectangle of corner_radius, or to the
 * largest centred circle when is_circle is set.
 */
public class RImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    private boolean mCircle;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RImageView);
            mCornerRadius = a.getDimension(R.styleable.RImageView_corner_radius, 0f);
            mCircle = a.getBoolean(R.styleable.RImageView_is_circle, false);
            a.recycle();
        }
    }

    /** Corner radius in pixels. */
    public void setCorner(int radius) {
        mCornerRadius = radius;
        mCircle = false;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mCircle && mCornerRadius <= 0f) {
            super.draw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight();
        mClip.reset();
        if (mCircle) {
            mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, w, h);
            mClip.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
