// Stands in for the games-services invitations client: answers "not signed in" and records nothing.
package client;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import games.ActivityLauncher;

public final class ActivityLauncherImpl implements ActivityLauncher {
    private final ApiProvider api;

    public ActivityLauncherImpl(ApiProvider api) {
        this.api = api;
    }

    @Override
    public Task<Intent> requestIntent(String intentAction) {
        return api.request();
    }

    @Override
    public void recordEvent(String eventName, long eventValue) {
    }
}
