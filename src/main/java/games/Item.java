/*
 * Holds one int and two longs as an immutable value that compares and hashes on all three. It
 * writes them into a SafeParcel as fields 1, 2 and 3, and CREATOR is an ItemCreator used to
 * rebuild instances from a parcel.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Item extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
    private final int intValue;
    private final long firstLong;
    private final long secondLong;

    public Item(int intValue, long firstLong, long secondLong) {
        this.intValue = intValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final boolean equals(Object object) {
        // The instanceof test also turns away null before the identity test.
        if (!(object instanceof Item)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        Item other = (Item) object;
        return intValue == other.intValue && firstLong == other.firstLong && secondLong == other.secondLong;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(intValue, firstLong, secondLong);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the object header and finishObjectHeader fills in its length
        // after the writes, so every field write has to sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 are what a reader matches on, so renumbering them changes what a reader
        // takes each value to be.
        SafeParcelWriter.writeInt(parcel, 1, intValue);
        SafeParcelWriter.writeLong(parcel, 2, firstLong);
        SafeParcelWriter.writeLong(parcel, 3, secondLong);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
