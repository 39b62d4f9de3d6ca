// Stands in for the games-services client's equals/hashCode/toString helpers.
package common;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectHelper {
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static ToStringBuilder toStringHelper(Object object) {
        return new ToStringBuilder(object.getClass().getSimpleName());
    }

    public static final class ToStringBuilder {
        private final StringBuilder text;
        private String separator = "";

        private ToStringBuilder(String name) {
            text = new StringBuilder(name).append('{');
        }

        public ToStringBuilder add(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
