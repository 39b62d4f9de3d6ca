package games;

import android.os.Parcel;
import android.os.Parcelable;

import common.Checks;
import common.ObjectHelper;
import model.ParcelableEntity;
import parcel.ParcelWriter;

public final class ItemPair extends ParcelableEntity {
    public static final Parcelable.Creator<ItemPair> CREATOR = new ItemPairCreator();
    private final long firstValue;
    private final long secondValue;
    private final Item firstItem;
    private final Item secondItem;

    public ItemPair(long firstValue, long secondValue, Item firstItem, Item secondItem) {
        Checks.checkArgument(firstValue != -1);
        Checks.checkNotNull(firstItem);
        Checks.checkNotNull(secondItem);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ItemPair)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        ItemPair other = (ItemPair) object;
        return ObjectHelper.equal(this.firstValue, other.firstValue)
                && ObjectHelper.equal(this.secondValue, other.secondValue)
                && ObjectHelper.equal(this.firstItem, other.firstItem)
                && ObjectHelper.equal(this.secondItem, other.secondItem);
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hash(firstValue, secondValue, firstItem, secondItem);
    }

    public Item getFirstItem() {
        return firstItem;
    }

    public long getFirstValue() {
        return firstValue;
    }

    public long getSecondValue() {
        return secondValue;
    }

    public Item getSecondItem() {
        return secondItem;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, getFirstValue());
        ParcelWriter.writeLong(parcel, 2, getSecondValue());
        ParcelWriter.writeParcelable(parcel, 3, getFirstItem(), flags, false);
        ParcelWriter.writeParcelable(parcel, 4, getSecondItem(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
