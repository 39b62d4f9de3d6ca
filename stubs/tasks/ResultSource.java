// Stands in for the games-services client's task source: the side that completes an AsyncResult.
package tasks;

import common.Checks;

public final class ResultSource<T> {
    private final AsyncResult<T> result = new AsyncResult<>();

    public AsyncResult<T> getResult() {
        return result;
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Result already set");
        }
    }

    public boolean trySetException(Exception e) {
        return result.fail(Checks.checkNotNull(e));
    }
}
