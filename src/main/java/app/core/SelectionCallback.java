/*
 * The answer to "may this department be picked?" (OrgChartCache.checkDepartment): allowed, or
 * rejected with the reason: -1 when its members would pass the picker's limit, 0 when the
 * department has no members.
 */
package app.core;

public interface SelectionCallback {

    void onAllowed();

    void onRejected(int reason);
}
