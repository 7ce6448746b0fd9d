/*
 * Parcelable holder for a list of strings and two ints, index and count, so the state can be saved
 * to and restored from a Parcel.
 */
package app.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListState implements Parcelable {
    public ArrayList<String> items;
    public int index;
    public int count;

    public static final Creator<StringListState> CREATOR = new Creator<StringListState>() {
        @Override
        public final StringListState createFromParcel(Parcel parcel) {
            return new StringListState(parcel);
        }

        @Override
        public final StringListState[] newArray(int size) {
            return new StringListState[size];
        }
    };

    /**
     * A new state starts with an empty list and both ints at zero.
     */
    public StringListState() {
        items = new ArrayList<>();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field order here must match the Parcel constructor: list, then index, then count.
        parcel.writeStringList(items);
        parcel.writeInt(index);
        parcel.writeInt(count);
    }

    public StringListState(Parcel parcel) {
        items = parcel.createStringArrayList();
        index = parcel.readInt();
        count = parcel.readInt();
    }
}
