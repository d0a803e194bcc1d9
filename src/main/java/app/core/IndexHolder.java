package app.core;

/**
 * Immutable holder for a single int that is fixed at construction.
 */
public final class IndexHolder {
    public IndexHolder(int value) {
        this.value = value;
    }

    public final int value;
}
