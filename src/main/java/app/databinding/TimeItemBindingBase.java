/*
 * Holds the connect screen's views in fifteen single-letter public fields, filled once by the
 * protected constructor. A subclass looks the views up and passes them in the constructor's
 * parameter order. The base adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of the connect-with-PC screen's binding (activity_connect): the fifteen views that
 * TimeCardItemBinding passes by position, under the names ConnectWithPC reads.
 */
public abstract class TimeItemBindingBase extends ViewDataBinding {
    @NonNull public final ImageView p;
    @NonNull public final LinearLayout q;
    @NonNull public final TextView r;
    @NonNull public final ConstraintLayout s;
    @NonNull public final TextView t;
    @NonNull public final CardView u;
    @NonNull public final TextView v;
    @NonNull public final TextView w;
    @NonNull public final TextView x;
    @NonNull public final TextView y;
    @NonNull public final LinearLayout z;
    @NonNull public final TextView A;
    @NonNull public final CardView B;
    @NonNull public final TextView C;
    @NonNull public final ImageView D;

    protected TimeItemBindingBase(DataBindingComponent component, View root, ImageView p, LinearLayout q,
                                  TextView r, ConstraintLayout s, TextView t, CardView u, TextView v,
                                  TextView w, TextView x, TextView y, LinearLayout z, TextView A,
                                  CardView B, TextView C, ImageView D) {
        // The 0 is the number of observable fields this binding tracks.
        super(component, root, 0);
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
    }
}
