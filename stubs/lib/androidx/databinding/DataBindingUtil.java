// Stand-in for the androidx.databinding runtime: DataBindingUtil, which finds the ViewDataBinding made for a root view.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * There is no generated binder mapper here: a binding is known once a ViewDataBinding subclass has
 * been made for a root view. bind/getBinding return that binding, or null for a view that has
 * none (a layout that is not a data binding layout).
 */
public final class DataBindingUtil {
    // Weak both ways: the map keeps neither the view nor the binding alive.
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    static synchronized void register(View root, ViewDataBinding binding) {
        BINDINGS.put(root, new WeakReference<>(binding));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static synchronized <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        WeakReference<ViewDataBinding> ref = BINDINGS.get(view);
        return ref != null ? (T) ref.get() : null;
    }

    @Nullable
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        return getBinding(root);
    }

    /** Sets the layout as the activity's content and returns the binding of its root, if one was made for it. */
    @Nullable
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, @LayoutRes int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? bind(content.getChildAt(content.getChildCount() - 1)) : null;
    }
}
