// Stands in for the games-services client's sign-in session: the stand-in never has one.
package client;

import common.Checks;

public final class SessionProvider {
    private SessionProvider() {
    }

    public static SessionProvider of(GamesRuntime runtime) {
        Checks.checkNotNull(runtime);
        return new SessionProvider();
    }
}
