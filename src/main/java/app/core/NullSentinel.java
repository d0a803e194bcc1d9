/*
 * SelectableItem placeholder whose isSelected always returns false; equals returns true for the
 * same instance and false for any object that is not a NullSentinel.
 */
package app.core;

public final class NullSentinel implements SelectableItem {
    @Override
    public final String getLabel() {
        throw null;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NullSentinel) {
            throw null;
        }
        return false;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        throw null;
    }
}
