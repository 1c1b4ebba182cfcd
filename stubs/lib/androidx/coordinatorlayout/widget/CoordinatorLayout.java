// Stand-in for AndroidX CoordinatorLayout (androidx.coordinatorlayout.widget), only as far as SmartRefreshLayout
// refers to it (DesignUtil.checkCoordinatorLayout asks whether its content sits in one): a FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
