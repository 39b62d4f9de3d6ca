// Stands in for the games-services client's Status (not served by any registry): a status code, its
// message and the PendingIntent that resolves it, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import java.util.Objects;

public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Status)) {
            return false;
        }
        Status other = (Status) object;
        return statusCode == other.statusCode
                && Objects.equals(statusMessage, other.statusMessage)
                && Objects.equals(resolution, other.resolution);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, statusMessage, resolution);
    }
}
