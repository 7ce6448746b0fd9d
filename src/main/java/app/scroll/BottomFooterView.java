/*
 * Wraps the given child view by handing it to the superclass constructor. The lint suppression
 * covers the missing standard View constructors.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class BottomFooterView extends s8.b_2 implements p8.c_2 {
    public BottomFooterView(View child) {
        super(child);
    }

}
