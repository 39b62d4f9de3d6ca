/*
 * Read-only Parcelable view of a game: ids, text, categories, image URLs and Uris, capability and
 * state flags, and a player count.
 */
package games;

import android.net.Uri;
import android.os.Parcelable;

public interface GameDetails extends Parcelable {
    String getApplicationId();

    String getDescription();

    String getDescriptionText();

    String getDeveloperName();

    String getDisplayName();

    String getPrimaryCategory();

    @Deprecated
    String getFeaturedImageUrl();

    String getSecondaryCategory();

    @Deprecated
    String getIconImageUrl();

    @Deprecated
    String getHiResImageUrl();

    Uri getIconUri();

    Uri getHiResUri();

    Uri getBannerUri();

    String getLocation();

    boolean isRecommended();

    boolean isRealTimeEnabled();

    boolean isTurnBasedEnabled();

    @Deprecated
    boolean isInstalled();

    @Deprecated
    boolean isEnabledForAds();

    boolean isAvailable();

    boolean isAnonymous();

    boolean isMuted();

    int getPlayerCount();

    int getType();

    boolean isPlayable();
}
