/*
 * Checks how ApiErrorHandler fails a TaskCompletionSource. A general status code with a
 * games-specific counterpart is swapped for that counterpart. A code without one passes through as
 * its plain status. A thrown SecurityException becomes SIGN_IN_REQUIRED. Each test reads the
 * failure back through the helper below.
 */
package games;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {
    private static Status failure(TaskCompletionSource<?> callback) {
        // Assumes the task has already failed with an ApiException. A successful task gives a null
        // exception, so this throws NullPointerException. Another exception type throws
        // ClassCastException.
        return ((ApiException) callback.getTask().getException()).getStatus();
    }

    @Test
    public void generalCodeMapsToGamesCode() {
        TaskCompletionSource<Void> callback = new TaskCompletionSource<>();
        ApiErrorHandler.reportStatus(callback, CommonStatusCodes.SIGN_IN_REQUIRED);
        assertEquals(GamesStatus.withResolution(26504, null), failure(callback));
    }

    @Test
    public void codeWithoutGamesCounterpartPassesUnchanged() {
        TaskCompletionSource<Void> callback = new TaskCompletionSource<>();
        ApiErrorHandler.reportStatus(callback, CommonStatusCodes.ERROR);
        // The expected Status comes from StatusCodes.toStatus, so this holds only if unmapped
        // codes are turned into a Status the same way.
        assertEquals(StatusCodes.toStatus(CommonStatusCodes.ERROR), failure(callback));
    }

    @Test
    public void errorFailsWithSignInRequired() {
        TaskCompletionSource<Void> callback = new TaskCompletionSource<>();
        ApiErrorHandler.reportError(callback, new SecurityException());
        // Only the code is compared, so any message attached to the failure does not matter.
        assertEquals(CommonStatusCodes.SIGN_IN_REQUIRED, failure(callback).getStatusCode());
    }
}
