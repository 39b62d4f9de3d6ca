/*
 * Rebuilds an Item from a SafeParcelable: one int (field 1) and two longs (fields 2 and 3), read
 * by id until the object's end.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        long firstLong = 0;
        long secondLong = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondLong = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field missing from the parcel stays 0.
        return new Item(intValue, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Item[size];
    }
}
