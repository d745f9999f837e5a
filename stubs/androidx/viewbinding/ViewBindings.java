/*
 * Checks each child subtree in turn and stops at the first view with the id.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Stand-in for ViewBindings of androidx.databinding:viewbinding (not served by any Maven registry
 * here), used by the hand-written bindings to look up their views.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with this id below rootView. The root itself is not matched, only its
     * children and their descendants; a rootView that is no ViewGroup has none, so null.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
