// Stands in for the games-services client's parcel reader: reads what ParcelWriter writes, fields in
// any order; a caller skips the fields it does not know.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    /** The data does not hold the object its header announces. */
    public static final class ParseException extends RuntimeException {
        ParseException(String message) {
            super(message);
        }
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = readFieldHeader(parcel);
        if (header != ParcelWriter.OBJECT) {
            throw new ParseException("Expected an object header, found " + header);
        }
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    /** Reads a field's id; its size follows, read by the method that reads or skips the field. */
    public static int readFieldHeader(Parcel parcel) {
        if (parcel.dataAvail() < 8) {
            throw new ParseException("Field header past the end of the data at " + parcel.dataPosition());
        }
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header;
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Object ends at " + end + ", its fields at " + parcel.dataPosition());
        }
    }

    private static int readSize(Parcel parcel, int header) {
        int size = parcel.readInt();
        if (size < 0 || size > parcel.dataAvail()) {
            throw new ParseException("Field " + header + " of size " + size + " runs past the data");
        }
        return size;
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Field " + header + " has size " + size + ", expected " + expected);
        }
    }
}
