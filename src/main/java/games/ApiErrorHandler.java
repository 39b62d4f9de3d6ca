/*
 * Turns a status code into a failed Task. reportStatus builds a Status from the code, maps general
 * codes to the games-specific values in its switch, rebuilds the Status when the code changed, and
 * fails the TaskCompletionSource with an ApiException built from the result. reportError fails the
 * task with a sign-in-required games status and ignores a null callback. Both methods are static
 * and keep no state. The caller owns the TaskCompletionSource, and reportStatus expects it not to
 * be complete yet.
 */
package games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiErrorHandler {
    /**
     * Completes callback with an exception that carries the mapped status. Example: a status with
     * code 2 maps to 26502. If the status message is the stock text for code 2, the new status
     * comes from GamesStatus.withResolution(26502, resolution).
     */
    public static void reportStatus(TaskCompletionSource callback, int statusCode) {
        // Every later step reads the code, message and resolution from this Status, not from the
        // raw argument.
        Status status = StatusCodes.toStatus(statusCode);
        int mappedStatus;
        // Map general status codes onto the games-specific code range
        switch (status.getStatusCode()) {
            // Code 1 is the only case mapped outside the 26502–26704 range: it becomes 8.
            case 1:
                mappedStatus = 8;
                break;
            case 2:
                mappedStatus = 26502;
                break;
            case 3:
                mappedStatus = 26503;
                break;
            case 4:
                mappedStatus = 26504;
                break;
            case 5:
                mappedStatus = 26505;
                break;
            case 6:
                mappedStatus = 26506;
                break;
            case 7:
                mappedStatus = 26507;
                break;
            case 8:
                mappedStatus = 26508;
                break;
            case 9:
                mappedStatus = 26509;
                break;
            // From 500 upward, codes map in blocks, and each block starts at its own offset: 1003
            // becomes 26533 and 9016 becomes 26630. Codes in the gaps, such as 9005 or 9201, are
            // not listed and fall to default.
            case 500:
                mappedStatus = 26520;
                break;
            case 1000:
                mappedStatus = 26530;
                break;
            case 1001:
                mappedStatus = 26531;
                break;
            case 1002:
                mappedStatus = 26532;
                break;
            case 1003:
                mappedStatus = 26533;
                break;
            case 1004:
                mappedStatus = 26534;
                break;
            case 1005:
                mappedStatus = 26535;
                break;
            case 1006:
                mappedStatus = 26536;
                break;
            case 1500:
                mappedStatus = 26540;
                break;
            case 1501:
                mappedStatus = 26541;
                break;
            case 2000:
                mappedStatus = 26550;
                break;
            case 2001:
                mappedStatus = 26551;
                break;
            case 2002:
                mappedStatus = 26552;
                break;
            case 3000:
                mappedStatus = 26560;
                break;
            case 3001:
                mappedStatus = 26561;
                break;
            case 3002:
                mappedStatus = 26562;
                break;
            case 3003:
                mappedStatus = 26563;
                break;
            case 4000:
                mappedStatus = 26570;
                break;
            case 4001:
                mappedStatus = 26571;
                break;
            case 4002:
                mappedStatus = 26572;
                break;
            case 4003:
                mappedStatus = 26573;
                break;
            case 4004:
                mappedStatus = 26574;
                break;
            case 4005:
                mappedStatus = 26575;
                break;
            case 4006:
                mappedStatus = 26576;
                break;
            case 6000:
                mappedStatus = 26580;
                break;
            case 6001:
                mappedStatus = 26581;
                break;
            case 6002:
                mappedStatus = 26582;
                break;
            case 6003:
                mappedStatus = 26583;
                break;
            case 6004:
                mappedStatus = 26584;
                break;
            case 6500:
                mappedStatus = 26590;
                break;
            case 6501:
                mappedStatus = 26591;
                break;
            case 6502:
                mappedStatus = 26592;
                break;
            case 6503:
                mappedStatus = 26593;
                break;
            case 6504:
                mappedStatus = 26594;
                break;
            case 6505:
                mappedStatus = 26595;
                break;
            case 6506:
                mappedStatus = 26596;
                break;
            case 6507:
                mappedStatus = 26597;
                break;
            case 7000:
                mappedStatus = 26600;
                break;
            case 7001:
                mappedStatus = 26601;
                break;
            case 7002:
                mappedStatus = 26602;
                break;
            case 7003:
                mappedStatus = 26603;
                break;
            case 7004:
                mappedStatus = 26604;
                break;
            case 7005:
                mappedStatus = 26605;
                break;
            case 7006:
                mappedStatus = 26606;
                break;
            case 7007:
                mappedStatus = 26607;
                break;
            case 8000:
                mappedStatus = 26610;
                break;
            case 8001:
                mappedStatus = 26611;
                break;
            case 8002:
                mappedStatus = 26612;
                break;
            case 8003:
                mappedStatus = 26613;
                break;
            case 9000:
                mappedStatus = 26620;
                break;
            case 9001:
                mappedStatus = 26621;
                break;
            case 9002:
                mappedStatus = 26622;
                break;
            case 9003:
                mappedStatus = 26623;
                break;
            case 9004:
                mappedStatus = 26624;
                break;
            case 9006:
                mappedStatus = 26625;
                break;
            case 9009:
                mappedStatus = 26626;
                break;
            case 9010:
                mappedStatus = 26627;
                break;
            case 9011:
                mappedStatus = 26628;
                break;
            case 9012:
                mappedStatus = 26629;
                break;
            case 9016:
                mappedStatus = 26630;
                break;
            case 9017:
                mappedStatus = 26631;
                break;
            case 9018:
                mappedStatus = 26632;
                break;
            case 9200:
                mappedStatus = 26650;
                break;
            case 9202:
                mappedStatus = 26652;
                break;
            case 10000:
                mappedStatus = 26700;
                break;
            case 10001:
                mappedStatus = 26701;
                break;
            case 10002:
                mappedStatus = 26702;
                break;
            case 10003:
                mappedStatus = 26703;
                break;
            case 10004:
                mappedStatus = 26704;
                break;
            // An unlisted code keeps its value, so the check below sees no change and the status
            // is reported as built.
            default:
                mappedStatus = status.getStatusCode();
                break;
        }
        // Only mapped codes are rebuilt. status.getStatusCode() still gives the original code
        // here, because status is reassigned only inside this block.
        if (mappedStatus != status.getStatusCode()) {
            String statusMessage = StatusCodes.getMessage(status.getStatusCode());
            // When the message equals the stock text for the original code, GamesStatus builds the
            // status for the new code, and only the resolution is carried over.
            if (statusMessage.equals(status.getStatusMessage())) {
                status = GamesStatus.withResolution(mappedStatus, status.getResolution());
            } else {
                // A custom message is kept. For the listed common codes, the status is reported
                // unchanged, with its original code. Any other code gets a new Status with the
                // mapped code, the same message and the same resolution. Example: 7000 with a
                // custom message, if it is none of the listed constants, becomes Status(26600,
                // that message, resolution).
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SERVICE_VERSION_UPDATE_REQUIRED:
                    case CommonStatusCodes.SERVICE_DISABLED:
                    case CommonStatusCodes.SIGN_IN_REQUIRED:
                    case CommonStatusCodes.INVALID_ACCOUNT:
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                    case CommonStatusCodes.NETWORK_ERROR:
                    case CommonStatusCodes.INTERNAL_ERROR:
                    case CommonStatusCodes.DEVELOPER_ERROR:
                        break;
                    default:
                        status = new Status(mappedStatus, status.getStatusMessage(), status.getResolution());
                        break;
                }
            }
        }
        // setException throws IllegalStateException if the task is already complete, unlike the
        // trySetException call in reportError.
        callback.setException(ApiExceptionUtil.fromStatus(status));
    }

    /**
     * Fails the task with an ApiException that holds the games status for SIGN_IN_REQUIRED.
     */
    public static void reportError(TaskCompletionSource callback, SecurityException e) {
        // A null callback is ignored. trySetException returns false instead of throwing when the
        // task is already complete, so a second call leaves the first result in place.
        if (callback != null) {
            callback.trySetException(new ApiException(GamesStatus.of(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
    }
}
