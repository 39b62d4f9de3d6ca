package games;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int intValue = 0;
        long firstLong = 0;
        long secondLong = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstLong = ParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                secondLong = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Item(intValue, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Item[size];
    }
}
