package games;

import android.content.Intent;

import tasks.AsyncResult;

public interface IntentLauncher {
    AsyncResult<Intent> getIntentResult();

    void launch(String str);
}
