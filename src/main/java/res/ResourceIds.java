/*
 * Holds two int ids as public static fields that are not final, so any code can reassign them.
 */
package res;

/**
 * Resource identifiers.
 */
public final class ResourceIds {

    public static int firstId = 2130968576;
    public static int secondId = 2130968577;
}
