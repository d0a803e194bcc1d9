/*
 * Base class for a named, described option. Subclasses process a Bundle, onReset does nothing by
 * default, and toString always reports enabled=true.
 */
package app.core;

import android.os.Bundle;

public abstract class NamedOption2 {

    public String name;
    public String description;

    public void onReset() {
    }

    public abstract boolean handleBundle(Bundle bundle);

    @Override
    public final String toString() {
        return SharedHelpers.appendTwoStrings(new StringBuilder("[name=").append(this.name).append(",desc="), this.description, ",enabled=true]");
    }
}
