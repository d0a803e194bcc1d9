/*
 * Abstract adapter base for paged lists: subclasses load a page by id and refresh, and a flag says
 * whether more pages may be loaded.
 */
package app.core;

public abstract class LoadMorePresenter extends SelectContactAdapter {

    public Callback2 mCallBack;

    public boolean mCanLoadMore;

    public interface Callback2 {
    }

    public abstract void loadPage(String pageId);

    public abstract void refresh();

    public LoadMorePresenter(AdapterHost host, boolean canLoadMore) {
        super(host, canLoadMore);
    }
}
