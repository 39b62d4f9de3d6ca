package games;

import android.content.Context;

import client.GamesRuntime;

public final class GamesInitializer {
    /**
     * Initializes the games runtime with the given context.
     *
     * @param context  The context used for initializing.
     */
    public static void initialize(Context context) {
        GamesRuntime.initialize(context);
    }
}
