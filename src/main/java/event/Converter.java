/*
 * Generic one-way conversion from a value of type T to a value of type U.
 */
package event;

public interface Converter<T, U> {
    U apply(T t);
}
