// Stands in for the games-services client's API access: no server is reached and no player is
// signed in, so every request fails with SIGN_IN_REQUIRED.
package client;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.ApiErrorHandler;

public final class ApiProvider {
    private ApiProvider() {
    }

    public static ApiProvider of(GamesRuntime runtime) {
        Preconditions.checkNotNull(runtime);
        return new ApiProvider();
    }

    <T> Task<T> request() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        ApiErrorHandler.reportError(source, new SecurityException("Not signed in"));
        return source.getTask();
    }
}
