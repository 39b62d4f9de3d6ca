/*
 * Parcelable that holds one int visibility. Equality, hashing and toString live in static helpers
 * that take the FriendsVisibility interface, and the instance methods delegate to them, so any
 * implementation can share the same rules. Parceling is passed to FriendsVisibilityStatusCreator.
 */
package games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FriendsVisibilityStatus extends AbstractSafeParcelable implements FriendsVisibility {
    public static final Parcelable.Creator<FriendsVisibilityStatus> CREATOR = new FriendsVisibilityStatusCreator();
    private final int visibility;

    public FriendsVisibilityStatus(int visibility) {
        this.visibility = visibility;
    }

    static int computeHashCode(FriendsVisibility friendsVisibility) {
        return Objects.hashCode(friendsVisibility.getVisibility());
    }

    static boolean areEqual(FriendsVisibility friendsVisibility, Object object) {
        // A null or foreign object fails the instanceof test first and yields false.
        if (!(object instanceof FriendsVisibility)) {
            return false;
        }
        if (object == friendsVisibility) {
            return true;
        }
        // Equal to any FriendsVisibility with the same visibility, whatever its class. This
        // matches computeHashCode, which hashes only that value.
        return ((FriendsVisibility) object).getVisibility() == friendsVisibility.getVisibility();
    }

    static String describe(FriendsVisibility friendsVisibility) {
        Objects.ToStringHelper helper = Objects.toStringHelper(friendsVisibility);
        // Adds a single entry, labelled FriendsListVisibilityStatus, that holds the visibility.
        helper.add("FriendsListVisibilityStatus", friendsVisibility.getVisibility());
        return helper.toString();
    }

    @Override
    public final boolean equals(Object object) {
        return areEqual(this, object);
    }

    @Override
    public final int getVisibility() {
        return visibility;
    }

    @Override
    public final int hashCode() {
        return computeHashCode(this);
    }

    @Override
    public final String toString() {
        return describe(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        FriendsVisibilityStatusCreator.write(this, parcel, flags);
    }
}
