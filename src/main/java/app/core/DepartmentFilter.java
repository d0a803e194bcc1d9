/*
 * Holds a list of department ids passed in at construction, kept by reference without a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DepartmentFilter {

    private List<Integer> departIds;

    public DepartmentFilter(ArrayList filterIds) {
        this.departIds = filterIds;
    }
}
