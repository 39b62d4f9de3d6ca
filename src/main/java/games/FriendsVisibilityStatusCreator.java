package games;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;

public final class FriendsVisibilityStatusCreator implements Parcelable.Creator {
    static void write(FriendsVisibilityStatus status, Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, status.getVisibility());
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int visibility = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(header) == 1) {
                visibility = ParcelReader.readInt(parcel, header);
            } else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FriendsVisibilityStatus(visibility);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FriendsVisibilityStatus[size];
    }
}
