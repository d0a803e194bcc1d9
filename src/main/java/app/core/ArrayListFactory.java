/*
 * Pool creator that returns a new, empty ArrayList on every call.
 */
package app.core;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Creator2 {

    @Override
    public Object create(){
        return new ArrayList<ArrayList>();
    }
}
