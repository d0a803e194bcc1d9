/*
 * Posted by ListLoadCallback after a keyword search page has been put into
 * EnterpriseHierarchyFragment2's list: once the list has laid out the new rows, it scrolls back to
 * the row that was first visible before the update.
 */
package app.core;

public final class RestoreScrollRunnable implements Runnable {
    final ListLoadCallback callback;

    public RestoreScrollRunnable(ListLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        EnterpriseHierarchyFragment2.getListView(this.callback.fragment).setSelection(ListLoadCallback.getFirstVisiblePosition2(this.callback));
    }
}
