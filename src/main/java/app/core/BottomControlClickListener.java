/*
 * The screen behind the whiteboard's bottom bar; the bar keeps it for its buttons.
 */
package app.core;

public interface BottomControlClickListener {
}
