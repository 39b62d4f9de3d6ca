/*
 * Checks that the GamesActivities factories refuse to hand out clients before
 * GamesInitializer.initialize runs. After it runs, each client's task must fail with
 * SIGN_IN_REQUIRED. Calls that return nothing, launch and recordEvent, are only required not to
 * throw.
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesActivitiesTest {
    // One test: once started, the runtime stays started (Robolectric reuses its sandbox), so the
    // refusal is checked first.
    @Test
    public void clientsComeAfterInitializeAndAnswerNotSignedIn() {
        // A null activity is passed to every factory. Before initialization, each one is expected
        // to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> GamesActivities.getIntentLauncher(null));
        assertThrows(IllegalStateException.class, () -> GamesActivities.getGamesClient(null));
        assertThrows(IllegalStateException.class, () -> GamesActivities.getInvitationsClient(null));

        GamesInitializer.initialize(RuntimeEnvironment.getApplication());
        IntentLauncher intents = GamesActivities.getIntentLauncher(null);
        intents.launch("x");
        assertSignInRequired(intents.getIntentResult());
        assertSignInRequired(GamesActivities.getGamesClient(null).getResultTask());
        ActivityLauncher invitations = GamesActivities.getInvitationsClient(null);
        invitations.recordEvent("x", 1);
        assertSignInRequired(invitations.requestIntent("x"));
    }

    private static void assertSignInRequired(Task<?> result) {
        // A task that succeeded has a null exception, which gives a NullPointerException here
        // rather than an assertion failure.
        assertEquals(CommonStatusCodes.SIGN_IN_REQUIRED, ((ApiException) result.getException()).getStatus().getStatusCode());
    }
}
