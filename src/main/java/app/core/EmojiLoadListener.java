/*
 * Told the user's own emoji list once EmojiPresenter has read it.
 */
package app.core;

import java.util.List;

public interface EmojiLoadListener {
    void onLoadComplete(List<EmoticonBean> dataList);
}
