/*
 * Reads and writes a Detail as a SafeParcelable. write lays out four numbered fields inside an
 * object header. createFromParcel reads fields by id until the header's end, so the ids in both
 * methods must match. Unknown ids are skipped, so a parcel with extra fields still loads.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DetailCreator implements Parcelable.Creator {
    /**
     * The field ids are 1 for player type, 2 for id, 3 for avatar URL and 4 for name. With false,
     * a null string is not written, and it reads back as null.
     */
    static void write(Detail detail, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, detail.getPlayerType());
        SafeParcelWriter.writeString(parcel, 2, detail.getPlayerId(), false);
        SafeParcelWriter.writeString(parcel, 3, detail.getAvatarUrl(), false);
        SafeParcelWriter.writeString(parcel, 4, detail.getPlayerName(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int playerType = 0;
        String playerId = null;
        String avatarUrl = null;
        String playerName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                playerType = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                playerId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                avatarUrl = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                playerName = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults: 0 for the type and null for the
        // strings.
        return new Detail(playerType, playerId, avatarUrl, playerName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Detail[size];
    }
}
