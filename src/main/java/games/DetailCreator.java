package games;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;

public final class DetailCreator implements Parcelable.Creator {
    static void write(Detail detail, Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, detail.getPlayerType());
        ParcelWriter.writeString(parcel, 2, detail.getPlayerId(), false);
        ParcelWriter.writeString(parcel, 3, detail.getAvatarUrl(), false);
        ParcelWriter.writeString(parcel, 4, detail.getPlayerName(), false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int playerType = 0;
        String playerId = null;
        String avatarUrl = null;
        String playerName = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                playerType = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                playerId = ParcelReader.readString(parcel, header);
            } else if (fieldId == 3) {
                avatarUrl = ParcelReader.readString(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                playerName = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Detail(playerType, playerId, avatarUrl, playerName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Detail[size];
    }
}
