package app.view;

/** Told when a view's focus or enabled state changes. */
public interface ViewStateListener {
    void onFocusChanged(boolean focused);

    void onEnabledChanged(boolean enabled);
}
