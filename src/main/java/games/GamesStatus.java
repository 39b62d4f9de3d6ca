/*
 * Builds a Status for a code with the text from StatusCodes.getMessage; of passes no resolution.
 */
package games;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class GamesStatus {
    public static Status of(int statusCode) {
        return withResolution(statusCode, null);
    }

    public static Status withResolution(int statusCode, PendingIntent resolution) {
        return new Status(statusCode, StatusCodes.getMessage(statusCode), resolution);
    }
}
