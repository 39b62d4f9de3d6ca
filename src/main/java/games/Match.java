/*
 * Parcelable view of a match: names, text, ids, image URLs and Uris, timestamps, a linked player,
 * an item pair, visibility, and flags.
 */
package games;

import android.net.Uri;
import android.os.Parcelable;

public interface Match extends Parcelable {
    @Deprecated
    String getBannerImageLandscapeUrl();

    @Deprecated
    String getBannerImagePortraitUrl();

    Uri getBannerUri();

    String getDescription();

    String getDisplayName();

    long getLastUpdatedTimestamp();

    String getMatchId();

    String getName();

    @Deprecated
    String getHiResImageUrl();

    String getOwnerId();

    @Deprecated
    String getIconImageUrl();

    Uri getHiResUri();

    Uri getIconUri();

    ItemPair getItemPair();

    Player getPlayer();

    Uri getCoverUri();

    FriendsVisibility getFriendsVisibility();

    boolean isEnabled();

    boolean isLocal();

    long getCreationTimestamp();

    String getGameName();
}
