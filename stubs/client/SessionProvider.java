// Stands in for the games-services client's sign-in session: the stand-in never has one.
package client;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionProvider {
    private SessionProvider() {
    }

    public static SessionProvider of(GamesRuntime runtime) {
        Preconditions.checkNotNull(runtime);
        return new SessionProvider();
    }
}
