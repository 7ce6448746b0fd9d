/*
 * Provides a MaterialCardView that also declares the CircularRevealWidget interface. Only
 * actualDraw and actualIsOpaque do work, each passing straight to the card's own draw and
 * isOpaque. Every other reveal method throws NullPointerException through throw null, so a caller
 * must not use those methods on this view.
 */
package j5;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class a extends MaterialCardView implements CircularRevealWidget {
    /**
     * Standard XML inflation constructor; no extra attributes are read.
     */
    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public final boolean actualIsOpaque() {
        // Reports opacity from the superclass, so the interface can query it without any reveal
        // state.
        return super.isOpaque();
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public final void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }
}
