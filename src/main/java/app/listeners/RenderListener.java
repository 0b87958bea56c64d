/*
 * Declares onRender, which receives a RefreshLayout and two RefreshState values; RestrictTo limits
 * its intended callers to the library, its group and subclasses.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RenderListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY,
            RestrictTo.Scope.LIBRARY_GROUP,
            RestrictTo.Scope.SUBCLASSES})
    void onRender(@NonNull RefreshLayout handler, @NonNull RefreshState level, @NonNull RefreshState offset);
}
