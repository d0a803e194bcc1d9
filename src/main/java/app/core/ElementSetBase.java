/*
 * Base for element sets held in a shared raw HashSet; subclasses must supply their own clone.
 */
package app.core;

import java.util.HashSet;

public abstract class ElementSetBase<C> {
    public final HashSet set = new HashSet<>();

    @Override
    public abstract ElementSet clone();
}
