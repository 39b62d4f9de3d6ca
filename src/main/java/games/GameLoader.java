/*
 * Exposes a Task that completes with a BooleanFlag result.
 */
package games;

import com.google.android.gms.tasks.Task;

public interface GameLoader {
    Task<BooleanFlag> getResultTask();
}
