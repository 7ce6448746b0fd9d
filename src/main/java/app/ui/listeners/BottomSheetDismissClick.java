/*
 * Click listener that closes a bottom sheet dialog. Kind 0 and every other kind do the same thing:
 * they check the sheet for null and dismiss it. The two branches differ only in which screen's
 * static constant they read, so kind has no effect on behavior.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissClick implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetDismissClick(BottomSheetDialog bottomSheet, int i) {
        this.kind = i;
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetDialog bottomSheet = this.bottomSheet;
                int i = ConnectWithPC.DEFAULT_VALUE;
                // A null sheet makes this check throw at click time, not when the listener is
                // built.
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                bottomSheet.dismiss();
                return;
            default:
                BottomSheetDialog bottomSheet2 = this.bottomSheet;
                int i2 = TeleportActivity.SLOT;
                Intrinsics.checkNotNullParameter(bottomSheet2, "$bottomSheet");
                bottomSheet2.dismiss();
                return;
        }
    }
}
