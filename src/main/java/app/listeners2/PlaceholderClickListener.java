/*
 * Click listener that does nothing, shared through four static instances built once when the class
 * loads.
 */
package app.listeners2;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener
{

    /**
     * Kinds 0 to 3 label where each shared instance is used; onClick ignores kind, so all four
     * behave the same.
     */
    public static final PlaceholderClickListener mockLocationNoOp;
    public static final PlaceholderClickListener floatingWindowClick;
    public static final PlaceholderClickListener routeClick;
    public static final PlaceholderClickListener teleportClick;
    public final int kind;

    static
    {
        mockLocationNoOp = new PlaceholderClickListener(0);
        floatingWindowClick = new PlaceholderClickListener(1);
        routeClick = new PlaceholderClickListener(2);
        teleportClick = new PlaceholderClickListener(3);
    }

    public PlaceholderClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void onClick(View v)
    {
        // No action; the listener only consumes the click
    }
}
