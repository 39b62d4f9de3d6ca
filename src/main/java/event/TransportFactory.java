/*
 * Builds an EventSender for T payloads from a name, a class, a Counter and a byte converter.
 */
package event;

public interface TransportFactory {
    <T> EventSender<T> getTransport(String name, Class<T> cls, Counter counter, Converter<T, byte[]> converter);
}
