/*
 * Wraps one notification value. A null value is the completion signal. A value for which
 * NotificationLite.j is true is the error case, and any other value is a normal item. Equality and
 * hashing depend only on the wrapped value.
 */
package app.core;

import io.reactivex.internal.util.NotificationLite;

public final class RxNotification<T> {
    /**
     * Shared completion instance, holding a null value.
     */
    public static final RxNotification<Object> EMPTY = new RxNotification<>(null);
    public final Object value;

    public RxNotification(Object value) {
        this.value = value;
    }

    /**
     * Returns NotificationLite.h of the value when NotificationLite.j accepts it, and null
     * otherwise, including for completion.
     */
    public final Throwable getError() {
        Object current = this.value;
        Throwable result;
        if (NotificationLite.isError(current)) {
            result = NotificationLite.getError(current);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * True only for a non-null value that NotificationLite.j rejects, so completion and error both
     * give false.
     */
    public final boolean hasValue() {
        Object current = this.value;
        boolean result;
        if (current != null && !NotificationLite.isError(current)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RxNotification) {
            RxNotification notification = (RxNotification) other;
            // Two notifications are equal when their wrapped values match under
            // ArgumentChecks.equalsNullSafe.
            return ArgumentChecks.equalsNullSafe(this.value, notification.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Object current = this.value;
        // Completion hashes to 0, matching the null value.
        return current != null ? current.hashCode() : 0;
    }

    @Override
    public final String toString() {
        Object current = this.value;
        String result;
        // Completion is checked first, before the value is given to NotificationLite.j.
        if (current == null) {
            result = "OnCompleteNotification";
        } else {
            StringBuilder builder;
            if (NotificationLite.isError(current)) {
                builder = new StringBuilder();
                builder.append("OnErrorNotification[");
                builder.append(NotificationLite.getError(current));
                builder.append("]");
                result = builder.toString();
            } else {
                builder = new StringBuilder();
                builder.append("OnNextNotification[");
                builder.append(current);
                builder.append("]");
                result = builder.toString();
            }
        }

        return result;
    }
}
