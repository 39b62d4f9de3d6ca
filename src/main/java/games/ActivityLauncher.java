/*
 * Requests an Intent for an action as a Task, and records named events that carry a long value.
 */
package games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface ActivityLauncher {
    Task<Intent> requestIntent(String intentAction);

    void recordEvent(String eventName, long eventValue);
}
