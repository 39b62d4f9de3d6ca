/*
 * Holds one player's type, id, avatar URL and name, all final, and answers the Player getters
 * straight from those fields. Equality and the hash code cover all four fields, with the strings
 * compared null-safely through Objects.equal. Writing to a parcel is handed to
 * DetailCreator.write, and CREATOR is a DetailCreator, the object Android uses to rebuild
 * instances from a parcel.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Detail extends AbstractSafeParcelable implements Player {
    public static final Parcelable.Creator<Detail> CREATOR = new DetailCreator();
    private final int playerType;
    private final String playerId;
    private final String avatarUrl;
    private final String playerName;

    public Detail(int playerType, String playerId, String avatarUrl, String playerName) {
        this.playerType = playerType;
        this.playerId = playerId;
        this.avatarUrl = avatarUrl;
        this.playerName = playerName;
    }

    @Override
    public final boolean equals(Object object) {
        // The instanceof test comes before the identity test; it also returns false for null.
        if (!(object instanceof Detail)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        Detail other = (Detail) object;
        // Two instances with the same type and equal strings, nulls included, are equal, which
        // matches the four fields passed to hashCode.
        return playerType == other.playerType
                && Objects.equal(playerId, other.playerId)
                && Objects.equal(avatarUrl, other.avatarUrl)
                && Objects.equal(playerName, other.playerName);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(playerType, playerId, avatarUrl, playerName);
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    @Override
    public int getPlayerType() {
        return playerType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields this instance puts into the parcel are chosen by DetailCreator.write, not
        // here.
        DetailCreator.write(this, parcel, flags);
    }
}
