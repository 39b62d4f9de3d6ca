package games;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.StatusException;
import tasks.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {
    private static Status failure(ResultSource<?> callback) {
        return ((StatusException) callback.getResult().getException()).getStatus();
    }

    @Test
    public void generalCodeMapsToGamesCode() {
        ResultSource<Void> callback = new ResultSource<>();
        ApiErrorHandler.reportStatus(callback, 4);
        assertEquals(GamesStatus.withResolution(26504, null), failure(callback));
    }

    @Test
    public void codeWithoutGamesCounterpartPassesUnchanged() {
        ResultSource<Void> callback = new ResultSource<>();
        ApiErrorHandler.reportStatus(callback, 13);
        assertEquals(StatusCodes.toStatus(13), failure(callback));
    }

    @Test
    public void errorFailsWithSignInRequired() {
        ResultSource<Void> callback = new ResultSource<>();
        ApiErrorHandler.reportError(callback, new SecurityException());
        assertEquals(4, failure(callback).getStatusCode());
    }
}
