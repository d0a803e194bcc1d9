/*
 * Holds a style id, a resource id and a layout inflater as shared fields for subclasses.
 */
package app.core;

import android.view.LayoutInflater;

public abstract class BaseLayoutInflaterView extends SuggestionOwner {
    public int styleId;
    public int resourceId;
    public LayoutInflater inflater;
}
