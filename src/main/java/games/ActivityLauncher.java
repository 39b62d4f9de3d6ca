package games;

import android.content.Intent;

import tasks.AsyncResult;

public interface ActivityLauncher {
    AsyncResult<Intent> requestIntent(String intentAction);

    void recordEvent(String eventName, long eventValue);
}
