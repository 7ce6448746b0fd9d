/*
 * Notified when a refresh container moves from one refresh state to another, receiving the
 * container and both states.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refreshlayout.RefreshContainer;

public interface RefreshStateListener {
    void onStateChanged(@NonNull RefreshContainer layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
