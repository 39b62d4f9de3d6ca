// Stands in for the games-services games client: answers "not signed in".
package client;

import games.BooleanFlag;
import games.GameLoader;
import tasks.AsyncResult;

public final class GameLoaderImpl implements GameLoader {
    private final ApiProvider api;

    public GameLoaderImpl(SessionProvider session, ApiProvider api) {
        this.api = api;
    }

    @Override
    public AsyncResult<BooleanFlag> getResultTask() {
        return api.request();
    }
}
