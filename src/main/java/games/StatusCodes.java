package games;

import com.google.android.gms.common.api.Status;

public final class StatusCodes {
    public static Status toStatus(int statusCode) {
        return new Status(statusCode, getMessage(statusCode), null);
    }

    public static String getMessage(int statusCode) {
        switch (statusCode) {
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
