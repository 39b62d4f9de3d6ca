/*
 * Immutable boolean holder with exactly two instances, TRUE and FALSE. The private constructor
 * allows no others, so instances can be compared with ==.
 */
package games;

public final class BooleanFlag {
    private final boolean value;
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    public static final BooleanFlag FALSE = new BooleanFlag(false);

    private BooleanFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
