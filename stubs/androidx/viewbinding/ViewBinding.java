package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ViewBinding interface of androidx.databinding:viewbinding, which the Android
 * Gradle plugin normally supplies and no Maven registry here serves. The hand-written bindings in
 * databinding/ implement it.
 */
public interface ViewBinding {
    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
