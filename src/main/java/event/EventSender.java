/*
 * A sink that takes events whose payloads are of type T.
 */
package event;

public interface EventSender<T> {
    void send(Event<T> event);
}
