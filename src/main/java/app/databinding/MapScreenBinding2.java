/*
 * Binding for a map screen layout whose root, slot 0, is a custom wrapper layout rather than a
 * ConstraintLayout. The public constructor asks mapBindings for 60 slots using the static sViewIds
 * table. The private constructor passes 41 of them, including the root, to the MapScreenBinding
 * constructor in its parameter order. Slots such as 1, 2, 8, 16 to 18 and 42 to 47 are located but
 * never passed on, so this class keeps no field for them. The dirty-flag cycle is the same as in
 * the other bindings: pending from construction until executeBindings clears it, with no data
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MapScreenBinding2 extends MapScreenBinding {
  @Nullable
  public static final SparseIntArray sViewIds;

  /**
   * -1 until the constructor's invalidateAll sets 1. Any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  public MapScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size must exceed the highest slot in sViewIds, 59, so that every table entry has a
    // place. Slot 0 is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, null, sViewIds));
  }

  private MapScreenBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the parent constructor's parameter types in order. The root in slot 0 is
    // passed as the 22nd argument, cast to the wrapper layout type, so an inflated layout with
    // another root type would throw here. The remaining arguments mix LinearLayout,
    // RelativeLayout, CardView, RecyclerView, ConstraintLayout, AutoCompleteTextView, TextView and
    // ImageView slots.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.TextView) bindings[55]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (androidx.cardview.widget.CardView) bindings[57]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[49]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.ImageView) bindings[50]
        , (jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout) bindings[0]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[53]
        , (androidx.cardview.widget.CardView) bindings[52]
        , (android.widget.TextView) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[54]
        , (android.widget.TextView) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.TextView) bindings[59]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[58]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.AutoCompleteTextView) bindings[37]
        , (android.widget.ImageView) bindings[35]
        );
    this.mapWrapper.setTag(null);
    // mark the root view with this binding
    root.setTag(2131362100, this);
    // Called last, after every field is assigned and the root is tagged.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only clears the flag; the layout has no expressions to evaluate.
        mDirtyFlags = 0L;
    }
  }

  static {
    // Each of slots 1 to 59 appears exactly once. Five entries use named id constants and the rest
    // use literal ids; both kinds act as plain integer keys to the same lookup.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362361, 1);
    sViewIds.put(2131362342, 2);
    sViewIds.put(2131361874, 3);
    sViewIds.put(2131362293, 4);
    sViewIds.put(2131362273, 5);
    sViewIds.put(2131362271, 6);
    sViewIds.put(2131362272, 7);
    sViewIds.put(2131362024, 8);
    sViewIds.put(2131362517, 9);
    sViewIds.put(2131362518, 10);
    sViewIds.put(2131362519, 11);
    sViewIds.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.start, 12);
    sViewIds.put(2131362688, 13);
    sViewIds.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.start_text, 14);
    sViewIds.put(2131362853, 15);
    sViewIds.put(2131362190, 16);
    sViewIds.put(2131362749, 17);
    sViewIds.put(2131362750, 18);
    sViewIds.put(2131361977, 19);
    sViewIds.put(2131361982, 20);
    sViewIds.put(2131362165, 21);
    sViewIds.put(2131362641, 22);
    sViewIds.put(2131362292, 23);
    sViewIds.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.add, 24);
    sViewIds.put(2131362854, 25);
    sViewIds.put(2131361989, 26);
    sViewIds.put(2131361990, 27);
    sViewIds.put(2131361988, 28);
    sViewIds.put(2131362169, 29);
    sViewIds.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.end_text, 30);
    sViewIds.put(2131362168, 31);
    sViewIds.put(2131362776, 32);
    sViewIds.put(2131362514, 33);
    sViewIds.put(2131362516, 34);
    sViewIds.put(2131362864, 35);
    sViewIds.put(2131362865, 36);
    sViewIds.put(2131362863, 37);
    sViewIds.put(2131362092, 38);
    sViewIds.put(2131362395, 39);
    sViewIds.put(2131362091, 40);
    sViewIds.put(2131362549, 41);
    sViewIds.put(2131362783, 42);
    sViewIds.put(2131362313, 43);
    sViewIds.put(2131361972, 44);
    sViewIds.put(2131361971, 45);
    sViewIds.put(2131362086, 46);
    sViewIds.put(2131362312, 47);
    sViewIds.put(2131362314, 48);
    sViewIds.put(2131362311, 49);
    sViewIds.put(2131362315, 50);
    sViewIds.put(2131362394, 51);
    sViewIds.put(2131362513, 52);
    sViewIds.put(2131362512, 53);
    sViewIds.put(2131362515, 54);
    sViewIds.put(2131361879, 55);
    sViewIds.put(2131362070, 56);
    sViewIds.put(2131362026, 57);
    sViewIds.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.time, 58);
    sViewIds.put(2131362576, 59);
  }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so every change is ignored.
        return false;
    }
}
