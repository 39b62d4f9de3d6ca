/*
 * Immutable Event that holds an optional code plus a required payload and priority, and compares
 * events by content. The constructor checks payload and priority, so equals, hashCode and toString
 * can use those two fields without null checks.
 */
package event;

final class EventValue<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    EventValue(Integer code, T payload, Priority priority) {
        // The code may be null, and Event.of always passes null here.
        this.code = code;
        // A null payload or null priority fails at once with NullPointerException, so no instance
        // ever holds either as null.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Event subclass through its getters, not only against EventValue.
        if (o instanceof Event) {
            Event event = (Event) o;
            if (this.code == null ? event.getCode() == null : this.code.equals(event.getCode())) {
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes by repeated xor and multiply by 1000003. A null code counts as 0,
        // which matches equals, where two null codes are equal.
        return (((((this.code == null ? 0 : this.code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
