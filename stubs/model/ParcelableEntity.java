// Stands in for the games-services client's base of its parcelable data classes.
package model;

import android.os.Parcelable;

public abstract class ParcelableEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
