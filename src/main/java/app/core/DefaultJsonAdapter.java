/*
 * A final subclass that adds nothing; all its behavior comes from RecordAdapter.
 */
package app.core;

public final class DefaultJsonAdapter extends RecordAdapter {
}
