/*
 * View side of EmojiPackagePresenter: receives the emoticons of one emoji package, in sort order,
 * once they are read from the local table or fetched from the server.
 */
package app.core;

import java.util.List;

public interface EmojiPackageDetailView {
    void onPackageDetailLoaded(List details);
}
