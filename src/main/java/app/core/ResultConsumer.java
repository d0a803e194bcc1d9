/*
 * Main-thread consumer of SettingsFetchCallback's parse (DeptParseFunction): the Boolean tells
 * whether the org-chart reply held a recognised section; when it did and the callback has a
 * listener, the listener gets the loader's rows, as the callback does for an empty reply.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer<Object> {
    public final SettingsFetchCallback target;

    public ResultConsumer(SettingsFetchCallback target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        boolean found = Boolean.TRUE.equals(object);
        OrgChartLoader.DepartmentLoadListener listener = this.target.listener;
        if (found && listener != null) {
            listener.onLoaded(0, OrgChartLoader.getList(this.target.orgChartLoader));
        }
    }
}
