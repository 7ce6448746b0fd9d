/*
 * Centered popup whose two buttons each just close it, without reporting any choice. Its protected
 * constructor hands a null context to the superclass, so only subclasses or classes in the same
 * package can create it.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;

public class RateStarsPop extends CenterPopupView {
    protected RateStarsPop() {
        super(null);
    }

    @Override
    public final void onCreate() {
        findViewById(2131362032).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RateStarsPop.this.dismiss();
            }
        });
        // Same behavior as the first button; neither informs a caller.
        findViewById(2131362566).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RateStarsPop.this.dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return 2131558650;
    }
}
