/*
 * Null checks for arguments and results: each returns its argument when it is not null and throws
 * NullPointerException (with the given message, or the name followed by " is null") when it is.
 */
package app.core;

public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNamedNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " is null");
        }
        return reference;
    }
}
