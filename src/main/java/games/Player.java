/*
 * Parcelable view of a player: id, name, avatar URL and an int type.
 */
package games;

import android.os.Parcelable;

public interface Player extends Parcelable {
    String getAvatarUrl();

    String getPlayerId();

    String getPlayerName();

    int getPlayerType();
}
