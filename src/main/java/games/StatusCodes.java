/*
 * Turns CommonStatusCodes values into their constant names and wraps a code in a Status carrying
 * that text and no resolution.
 */
package games;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusCodes {
    public static Status toStatus(int statusCode) {
        // Gives the same Status as GamesStatus.of for the same code.
        return new Status(statusCode, getMessage(statusCode), null);
    }

    public static String getMessage(int statusCode) {
        // Each case returns the constant's own name, so SUCCESS gives "SUCCESS" and NETWORK_ERROR
        // gives "NETWORK_ERROR".
        switch (statusCode) {
            case CommonStatusCodes.SUCCESS:
                return "SUCCESS";
            case CommonStatusCodes.SERVICE_VERSION_UPDATE_REQUIRED:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case CommonStatusCodes.SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case CommonStatusCodes.SIGN_IN_REQUIRED:
                return "SIGN_IN_REQUIRED";
            case CommonStatusCodes.INVALID_ACCOUNT:
                return "INVALID_ACCOUNT";
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                return "RESOLUTION_REQUIRED";
            case CommonStatusCodes.NETWORK_ERROR:
                return "NETWORK_ERROR";
            case CommonStatusCodes.INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case CommonStatusCodes.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case CommonStatusCodes.ERROR:
                return "ERROR";
            case CommonStatusCodes.INTERRUPTED:
                return "INTERRUPTED";
            case CommonStatusCodes.TIMEOUT:
                return "TIMEOUT";
            case CommonStatusCodes.CANCELED:
                return "CANCELED";
            default:
                // Any code without a case keeps its number in the text, so 12345 gives "unknown
                // status code: 12345".
                return "unknown status code: " + statusCode;
        }
    }
}
