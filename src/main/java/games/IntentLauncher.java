/*
 * Exposes a Task that yields an Intent, and a launch call that takes a string.
 */
package games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface IntentLauncher {
    Task<Intent> getIntentResult();

    void launch(String str);
}
