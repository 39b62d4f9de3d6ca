// Stands in for the games-services client's helper that turns a failed Status into an exception.
package common;

import com.google.android.gms.common.api.Status;

import api.StatusException;

public final class StatusExceptions {
    public static Exception fromStatus(Status status) {
        return new StatusException(status);
    }
}
