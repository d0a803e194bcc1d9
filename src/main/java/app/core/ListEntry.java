/*
 * A read-only list entry exposing a title, a kind code and a count.
 */
package app.core;

public interface ListEntry {
    int getCount();

    int getKind();

    String getTitle();
}
