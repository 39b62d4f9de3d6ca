// Stands in for the games-services client's API access: no server is reached and no player is
// signed in, so every request fails with SIGN_IN_REQUIRED.
package client;

import common.Checks;
import games.ApiErrorHandler;
import tasks.AsyncResult;
import tasks.ResultSource;

public final class ApiProvider {
    private ApiProvider() {
    }

    public static ApiProvider of(GamesRuntime runtime) {
        Checks.checkNotNull(runtime);
        return new ApiProvider();
    }

    <T> AsyncResult<T> request() {
        ResultSource<T> source = new ResultSource<>();
        ApiErrorHandler.reportError(source, new SecurityException("Not signed in"));
        return source.getResult();
    }
}
