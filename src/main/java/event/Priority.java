/*
 * Declares an enum with one constant, DEFAULT, so values() returns one element.
 */
package event;

public enum Priority {
    DEFAULT
}
