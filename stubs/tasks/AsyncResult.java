// Stands in for the games-services client's task: the outcome of a request, set once through a
// ResultSource. The stand-in's requests only ever fail, so it holds the failure.
package tasks;

public final class AsyncResult<T> {
    private Exception exception;

    AsyncResult() {
    }

    synchronized boolean fail(Exception e) {
        if (exception != null) {
            return false;
        }
        exception = e;
        return true;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
