package games;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ItemPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        long firstValue = 0;
        long secondValue = 0;
        Item firstItem = null;
        Item secondItem = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    secondValue = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    firstItem = ParcelReader.readParcelable(parcel, header, Item.CREATOR);
                    break;
                case 4:
                    secondItem = ParcelReader.readParcelable(parcel, header, Item.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ItemPair(firstValue, secondValue, firstItem, secondItem);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemPair[size];
    }
}
