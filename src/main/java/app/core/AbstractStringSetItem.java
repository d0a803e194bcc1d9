/*
 * A state base class that carries a public int value and adds no attribute names to the set it
 * receives.
 */
package app.core;

import java.util.HashSet;

public abstract class AbstractStringSetItem extends ConstraintState {
    public int value;

    @Override
    public final void addAttributeNames(HashSet<String> attributes) {
    }
}
