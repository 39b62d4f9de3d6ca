package games;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectHelper;
import model.ParcelableEntity;
import parcel.ParcelWriter;

public final class Item extends ParcelableEntity {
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
        return ObjectHelper.hash(intValue, firstLong, secondLong);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, intValue);
        ParcelWriter.writeLong(parcel, 2, firstLong);
        ParcelWriter.writeLong(parcel, 3, secondLong);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
