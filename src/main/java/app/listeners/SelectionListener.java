/*
 * Declares one callback, onBegin, that receives a non-null RefreshLayout.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface SelectionListener {
    void onBegin(@NonNull RefreshLayout handler);
}
