/*
 * Checks that Event.of gives the default priority and a null code, that events built from equal
 * payloads are equal with equal hashes, and that a null payload throws NullPointerException.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EventTest {
    @Test
    public void ofGivesDefaultPriorityAndNoCode() {
        Event<String> event = Event.of("payload");
        assertEquals(Priority.DEFAULT, event.getPriority());
        assertNull(event.getCode());
        assertEquals(Event.of("payload"), event);
        assertEquals(Event.of("payload").hashCode(), event.hashCode());
        assertThrows(NullPointerException.class, () -> Event.of(null));
    }
}
