/*
 * Checks the parcelable value types against SafeParcel encoding. Each written value must read back
 * equal through its CREATOR. A field number the reader does not know must be skipped while known
 * fields still land. An object cut short must be refused with ParseException.
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel is rewound before
        // reading.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void valuesReadBackEqual() {
        // 1L << 40 is above the int range, so the round trip checks that the second value keeps
        // all its long bits.
        Item item = new Item(7, 1L << 40, -3);
        ItemPair pair = new ItemPair(5, 6, item, new Item(1, 2, 3));
        // The null third value checks that a missing string survives the round trip as null.
        Detail detail = new Detail(2, "id", null, "name");
        FriendsVisibilityStatus status = new FriendsVisibilityStatus(3);
        assertEquals(item, roundTrip(item, Item.CREATOR));
        assertEquals(pair, roundTrip(pair, ItemPair.CREATOR));
        assertEquals(detail, roundTrip(detail, Detail.CREATOR));
        assertEquals(status, roundTrip(status, FriendsVisibilityStatus.CREATOR));
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // Builds an Item by hand with its fields out of order: field 3 as long 9, an unknown field
        // 8, then field 1 as int 4. Field 2 is never written, so it is expected to read as 0,
        // giving Item(4, 0, 9).
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 3, 9);
        SafeParcelWriter.writeString(parcel, 8, "new", false);
        SafeParcelWriter.writeInt(parcel, 1, 4);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals(new Item(4, 0, 9), Item.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void truncatedObjectIsRefused() {
        Parcel parcel = Parcel.obtain();
        new ItemPair(5, 6, new Item(1, 2, 3), new Item(4, 5, 6)).writeToParcel(parcel, 0);
        // Dropping the last 8 bytes leaves the declared object size running past the end of the
        // data, so reading the pair must fail instead of returning a partial value.
        parcel.setDataSize(parcel.dataSize() - 8);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> ItemPair.CREATOR.createFromParcel(parcel));
    }
}
