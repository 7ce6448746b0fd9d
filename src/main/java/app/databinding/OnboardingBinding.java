/*
 * Abstract binding for an onboarding pager screen made of a ViewPager, a SpringDotsIndicator and a
 * text view. The static inflate builds the view tree and its binding in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

public abstract class OnboardingBinding extends ViewDataBinding  {

    @NonNull
    public final SpringDotsIndicator dotsIndicator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ViewPager viewPager;
    public static final int DEFAULT_POSITION = 0;

    public OnboardingBinding(Object bindingComponent, View root, SpringDotsIndicator dotsIndicator, TextView emptyText,
            ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.dotsIndicator = dotsIndicator;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    /** Inflates the guide screen's layout and binds it. */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns a detached tree, so the caller
        // must still attach the root itself, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide, null, false, null);
    }
}
