/*
 * A Parcelable that carries one int visibility value.
 */
package games;

import android.os.Parcelable;

public interface FriendsVisibility extends Parcelable {
    int getVisibility();
}
