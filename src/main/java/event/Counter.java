/*
 * Declares an empty interface with no methods or constants, so implementing it adds nothing but
 * the type.
 */
package event;

public interface Counter {
}
