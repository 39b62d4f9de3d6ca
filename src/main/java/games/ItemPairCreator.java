/*
 * Reads an ItemPair from the layout that ItemPair.writeToParcel writes: two longs and two nested
 * Items by field id. Unknown ids are skipped, and the result is built through the ItemPair
 * constructor.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstValue = 0;
        long secondValue = 0;
        Item firstItem = null;
        Item secondItem = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    secondValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    firstItem = SafeParcelReader.createParcelable(parcel, header, Item.CREATOR);
                    break;
                case 4:
                    secondItem = SafeParcelReader.createParcelable(parcel, header, Item.CREATOR);
                    break;
                // Unknown ids are skipped, so extra fields do not stop the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields keep their defaults, and the constructor checks them. An absent item
        // (null) or a firstValue of -1 throws. An absent firstValue reads as 0 and passes.
        return new ItemPair(firstValue, secondValue, firstItem, secondItem);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemPair[size];
    }
}
