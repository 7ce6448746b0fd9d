/*
 * Wraps the given child view by handing it to the superclass constructor. The lint suppression
 * covers the missing standard View constructors.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class TopHeaderView extends s8.b_2 implements p8.b_2 {
    public TopHeaderView(View child) {
        super(child);
    }
}
