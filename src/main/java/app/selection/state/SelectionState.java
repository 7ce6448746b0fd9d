package app.selection.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * Parcelable pair of sorted sets, written to and read from the parcel as two lists in a fixed
 * order.
 */
public final class SelectionState implements Parcelable {

  public static final Creator<SelectionState> CREATOR =
      new Creator<SelectionState>() {
        @Override
        public SelectionState createFromParcel(Parcel in) {
          return new SelectionState(in);
        }

        @Override
        public SelectionState[] newArray(int size) {
          return new SelectionState[size];
        }
      };
  public TreeSet primary = new TreeSet();
  public TreeSet secondary = new TreeSet();

  public SelectionState(Parcel in) {
    List primaryList = new LinkedList();
    List secondaryList = new LinkedList();
    // Read order must match writeToParcel: primary first, then secondary.
    in.readList(primaryList, Integer.class.getClassLoader());
    in.readList(secondaryList, Integer.class.getClassLoader());
    // TreeSet sorts the parcel elements and drops duplicates.
    primary = new TreeSet(primaryList);
    secondary = new TreeSet(secondaryList);
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
   *
   * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Flatten this object in to a Parcel.
   *
   * @param dest The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written. May be 0 or {@link
   *     #PARCELABLE_WRITE_RETURN_VALUE}.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Copies of the sets are written as lists, in each set's sorted order.
    List primaryList = new LinkedList<>(primary);
    List secondaryPrimary = new LinkedList<>(secondary);
    dest.writeList(primaryList);
    dest.writeList(secondaryPrimary);
  }
}
