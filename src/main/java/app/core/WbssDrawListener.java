/*
 * The screen behind the whiteboard's drawing tools (WbssShowFragment): the tool bar keeps it and
 * casts it back for document, undo/redo and host actions.
 */
package app.core;

public interface WbssDrawListener {
}
