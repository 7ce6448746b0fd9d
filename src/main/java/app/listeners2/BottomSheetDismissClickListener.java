/*
 * Dismisses the given bottom sheet on click; both switch branches call dismiss, so the kind value
 * passed in has no effect on what happens.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissClickListener implements View.OnClickListener
{
    public final int kind;
    public final BottomSheetDialog bottomSheet;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                bottomSheet.dismiss();
                break;
            default:
                bottomSheet.dismiss();
                break;
        }
    }

    public BottomSheetDismissClickListener(BottomSheetDialog bottomSheet, int kind)
    {
        this.kind = kind;
        this.bottomSheet = bottomSheet;
    }
}
