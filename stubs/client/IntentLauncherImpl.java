// Stands in for the games-services client that hands out intents: answers "not signed in" and
// launches nothing.
package client;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import games.IntentLauncher;

public final class IntentLauncherImpl implements IntentLauncher {
    private final ApiProvider api;

    public IntentLauncherImpl(ApiProvider api) {
        this.api = api;
    }

    @Override
    public Task<Intent> getIntentResult() {
        return api.request();
    }

    @Override
    public void launch(String str) {
    }
}
