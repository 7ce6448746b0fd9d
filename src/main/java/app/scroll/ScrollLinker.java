/*
 * Drives scrolling and translation for a content view that sits between an optional header and
 * footer. findScrollTarget walks the view tree under a touch point. applyTranslation moves either
 * the marker views or the root view, along with the header and footer. beginScrollAnimation hands
 * itself out as an animator listener only when the content can still scroll that way. After that,
 * onAnimationUpdate scrolls the view by each step's change, and the canScroll checks combine
 * per-direction switches with edgeChecker.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class ScrollLinker implements r8.a, ValueAnimator.AnimatorUpdateListener {
    /**
     * Holds the previous animated value, and onAnimationUpdate scrolls by the difference from it.
     */
    public int lastOffset = 0;
    public View rootView;
    public boolean bottomEnabled = true;
    public boolean topEnabled = true;
    public View headerView;
    public View footerView;
    public View scrollView;
    public View anchorView;
    public s8.a edgeChecker = new s8.a();

    /**
     * rootView, scrollView and anchorView all start as the same content view.
     */
    public ScrollLinker(@NonNull View content) {
        scrollView = content;
        rootView = scrollView;
        anchorView = scrollView;
    }

    public View findScrollTarget(View parent, PointF location, View target) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int count = group.getChildCount();
            PointF loc = new PointF();
            // Children are visited from the highest index down, and the first one that t8.b_2.f
            // accepts is returned. The search goes deeper into that child when it is a ViewPager
            // or fails t8.b_2.d.
            for (int i = count; i > 0; ) {
                View child = group.getChildAt(--i);
                if (t8.b_2.f(group, child, location.x, location.y, loc)) {
                    if (child instanceof ViewPager || !t8.b_2.d(child)) {
                        // search inside the child using its local coordinates
                        location.offset(loc.x, loc.y);
                        child = findScrollTarget(child, location, target);
                        // Undoing the shift leaves the caller's PointF unchanged after the
                        // recursive search.
                        location.offset(-loc.x, -loc.y);
                    }
                    return child;
                }
            }
        }
        // With no hit, or a parent that is not a ViewGroup, the passed target is returned.
        return target;
    }

    public void applyTranslation(int toOffset, int topMarkerId, int bottomMarkerId) {
        boolean isAnchored = false;
        // A marker id of -1 skips that marker. Positive offsets move the top marker and negative
        // ones move the bottom marker. A marker still displaced by an earlier offset in the other
        // direction is reset to 0.
        if (topMarkerId != -1) {
            View top = rootView.findViewById(topMarkerId);
            if (top != null) {
                if (toOffset > 0) {
                    top.setTranslationY(toOffset);
                    isAnchored = true;
                } else if (top.getTranslationY() > 0)
                    top.setTranslationY(0);
            }
        }
        if (bottomMarkerId != -1) {
            View bot = rootView.findViewById(bottomMarkerId);
            if (bot != null) {
                if (toOffset < 0) {
                    isAnchored = true;
                    bot.setTranslationY(toOffset);
                } else if (bot.getTranslationY() < 0)
                    bot.setTranslationY(0);
            }
        }
        // When a marker absorbed the offset the root stays at 0, and otherwise the root itself
        // moves. Example: toOffset 40 with a top marker found gives top 40, root 0, header 40 and
        // footer 0.
        if (!isAnchored)
            rootView.setTranslationY(toOffset);
        else
            rootView.setTranslationY(0);
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, toOffset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, toOffset));
        }
    }

    public ValueAnimator.AnimatorUpdateListener beginScrollAnimation(int offset) {
        // Returns null for a zero offset, a missing view, or content that cannot scroll toward the
        // offset. A negative offset needs room downward and a positive one needs room upward.
        if (scrollView == null || offset == 0)
            return null;
        if (offset < 0 && scrollView.canScrollVertically(1)
                || offset > 0 && scrollView.canScrollVertically(-1)) {
            // Seeding lastOffset with the starting offset makes the first update scroll only by
            // the change from it.
            lastOffset = offset;
            return this;
        } else
            return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        // The cast assumes an int animator, and because it sits outside the try, other value types
        // throw here.
        int currentValue = (Integer) va.getAnimatedValue();
        try {
            // Example: lastOffset -60 and value -45 give a delta of 15, which scaleY 1 turns into
            // scrollBy(0, 15). An AbsListView uses scrollListBy instead.
            float translation = (currentValue - lastOffset) * scrollView.getScaleY();
            if (scrollView instanceof AbsListView) {
                ((AbsListView) scrollView).scrollListBy((int) translation);
            } else
                scrollView.scrollBy(0, (int) translation);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // lastOffset advances even when scrolling threw, so the next step does not repeat this
        // delta.
        lastOffset = currentValue;
    }

    public boolean canScrollUp() {
        // The flag short-circuits the check, so edgeChecker is consulted only when that direction
        // is enabled.
        return topEnabled && edgeChecker.a(anchorView);
    }

    public boolean canScrollDown() {
        return bottomEnabled && edgeChecker.b(anchorView);
    }
}
