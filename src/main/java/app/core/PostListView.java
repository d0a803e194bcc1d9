/*
 * View contract a post list screen exposes to its presenter for data access, counts, titles and
 * binding.
 */
package app.core;

public interface PostListView extends BaseView {
    DatabaseHolder getAdapterHost();

    Integer getCount();

    String getTitle();

    void bindItems(PostItems items);

    void bindPost(PostEntry entry, PostOptions options);
}
