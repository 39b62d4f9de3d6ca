package games;

import tasks.AsyncResult;

public interface GameLoader {
    AsyncResult<BooleanFlag> getResultTask();
}
