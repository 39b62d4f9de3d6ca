// Stands in for the games-services games client: answers "not signed in".
package client;

import com.google.android.gms.tasks.Task;

import games.BooleanFlag;
import games.GameLoader;

public final class GameLoaderImpl implements GameLoader {
    private final ApiProvider api;

    public GameLoaderImpl(SessionProvider session, ApiProvider api) {
        this.api = api;
    }

    @Override
    public Task<BooleanFlag> getResultTask() {
        return api.request();
    }
}
