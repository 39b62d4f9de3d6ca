// Stands in for the games-services client's exception that carries a failed Status.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    private final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
