/*
 * Abstract event with a code, a payload and a priority; of() wraps a payload with a null code and
 * Priority.DEFAULT.
 */
package event;

public abstract class Event<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> Event<T> of(T payload) {
        return new EventValue<>(null, payload, Priority.DEFAULT);
    }
}
