// Stands in for the games-services client's parcel writer. Format: an object is a header (the
// OBJECT marker, then its payload size, patched in finishObjectHeader) and its fields; a field is
// its id, its payload size, then its payload. ParcelReader reads it back.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    static final int OBJECT = 0x4F424A;

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT);
    }

    public static void finishObjectHeader(Parcel parcel, int header) {
        finishField(parcel, header);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value);
        finishField(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int start = beginField(parcel, id);
        parcel.writeLong(value);
        finishField(parcel, start);
    }

    /** A null value is written as an empty field if writeNull is set, else left out. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null || writeNull) {
            int start = beginField(parcel, id);
            if (value != null) {
                parcel.writeString(value);
            }
            finishField(parcel, start);
        }
    }

    /** A null value is written as an empty field if writeNull is set, else left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value != null || writeNull) {
            int start = beginField(parcel, id);
            if (value != null) {
                value.writeToParcel(parcel, flags);
            }
            finishField(parcel, start);
        }
    }

    /** Writes the header with size 0 and returns where the payload starts. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
