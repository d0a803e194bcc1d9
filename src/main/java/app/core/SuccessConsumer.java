/*
 * Receives the outcome of OrgChartLoader.loadDepartment's background parse on the main thread.
 * The value is the loader's ret flag as DepartmentDataMapper returned it: when the reply held
 * department or employee data and a listener was given, the listener gets the count and rows the
 * loader stored; otherwise nothing is reported.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    final OrgChartLoader loader;
    final OrgChartLoader.DepartmentLoadListener listener;

    public SuccessConsumer(OrgChartLoader loader, OrgChartLoader.DepartmentLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void accept(Object ret) throws Exception {
        if (Boolean.TRUE.equals(ret) && this.listener != null) {
            this.listener.onLoaded(OrgChartLoader.getCount(this.loader), OrgChartLoader.getList(this.loader));
        }
    }
}
