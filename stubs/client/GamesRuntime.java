// Stands in for the games-services sign-in runtime: a plain stand-in that reaches no server. It only
// remembers that it was started, and with which application.
package client;

import android.content.Context;

public final class GamesRuntime {
    private static GamesRuntime instance;
    private final Context context;

    private GamesRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new GamesRuntime(context.getApplicationContext());
        }
    }

    public static synchronized void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException("GamesInitializer.initialize(context) was not called");
        }
    }

    public static synchronized GamesRuntime get() {
        checkInitialized();
        return instance;
    }
}
