/*
 * Writes and reads FriendsVisibilityStatus in the SafeParcel format as a single int, the
 * visibility, under field id 1. Reading walks field headers until the object's end position, keeps
 * field 1 and skips any other id, so a parcel carrying extra fields still reads.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FriendsVisibilityStatusCreator implements Parcelable.Creator {
    static void write(FriendsVisibilityStatus status, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, status.getVisibility());
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 never appears in the parcel.
        int visibility = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                visibility = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at the end the header announced.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FriendsVisibilityStatus(visibility);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FriendsVisibilityStatus[size];
    }
}
