/*
 * Parcelable pair of two longs and two Items, checked at construction and compared field by field.
 * writeToParcel writes ids 1–4 in the layout that ItemPairCreator reads. That creator rebuilds
 * through this constructor, so the checks also apply to data read from a parcel.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ItemPair extends AbstractSafeParcelable {
    /**
     * Used by the Parcelable machinery to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ItemPair> CREATOR = new ItemPairCreator();
    private final long firstValue;
    private final long secondValue;
    private final Item firstItem;
    private final Item secondItem;

    public ItemPair(long firstValue, long secondValue, Item firstItem, Item secondItem) {
        // A firstValue of -1 is rejected with IllegalArgumentException. Every other value, 0
        // included, is accepted.
        Preconditions.checkArgument(firstValue != -1);
        // Both Items must be non-null, so the item getters never return null.
        Preconditions.checkNotNull(firstItem);
        Preconditions.checkNotNull(secondItem);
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
        // Objects.equal boxes the longs, and the Items are compared with their own equals.
        return Objects.equal(this.firstValue, other.firstValue)
                && Objects.equal(this.secondValue, other.secondValue)
                && Objects.equal(this.firstItem, other.firstItem)
                && Objects.equal(this.secondItem, other.secondItem);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so the two stay consistent.
        return Objects.hashCode(firstValue, secondValue, firstItem, secondItem);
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, getFirstValue());
        SafeParcelWriter.writeLong(parcel, 2, getSecondValue());
        // With false, a null Item would be left out, but the constructor already rules out null.
        SafeParcelWriter.writeParcelable(parcel, 3, getFirstItem(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, getSecondItem(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
