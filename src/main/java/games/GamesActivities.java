package games;

import android.app.Activity;

import client.ActivityLauncherImpl;
import client.ApiProvider;
import client.GameLoaderImpl;
import client.GamesRuntime;
import client.IntentLauncherImpl;
import client.SessionProvider;

public final class GamesActivities {
    /**
     * Provides an IntentLauncher. The activity is not used.
     *
     * @return An IntentLauncher.
     */
    public static IntentLauncher getIntentLauncher(Activity activity) {
        GamesRuntime.checkInitialized();
        return new IntentLauncherImpl(ApiProvider.of(GamesRuntime.get()));
    }

    /**
     * Provides a GameLoader. The activity is not used.
     *
     * @return A GameLoader.
     */
    public static GameLoader getGamesClient(Activity activity) {
        GamesRuntime.checkInitialized();
        return new GameLoaderImpl(SessionProvider.of(GamesRuntime.get()), ApiProvider.of(GamesRuntime.get()));
    }

    /**
     * Provides an ActivityLauncher. The activity is not used.
     *
     * @return An ActivityLauncher.
     */
    public static ActivityLauncher getInvitationsClient(Activity activity) {
        GamesRuntime.checkInitialized();
        return new ActivityLauncherImpl(ApiProvider.of(GamesRuntime.get()));
    }
}
