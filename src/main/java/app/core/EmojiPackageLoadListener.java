/*
 * Receives loaded emoji packages for the management activity. A non-empty list replaces the
 * contents of the collection returned by p2, then notifyDataSetChanged is called on what q2
 * returns.
 */
package app.core;

import com.yuntongxun.plugin.emoji.activity.EmojiPackageManagerListActivity;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.List;

public final class EmojiPackageLoadListener implements EmojiPackagePresenter.PackageDetailListener {
    final EmojiPackageManagerListActivity activity;

    public EmojiPackageLoadListener(EmojiPackageManagerListActivity emojiPackageManagerListActivity) {
        this.activity = emojiPackageManagerListActivity;
    }

    @Override
    public final void onPackagesLoaded(List<EmojiPackage> list) {
        // A null or empty result leaves the previous contents in place, but the dialog is
        // dismissed in every case.
        if (list != null && list.size() > 0) {
            EmojiPackageManagerListActivity.getDataList(this.activity).clear();
            EmojiPackageManagerListActivity.getDataList(this.activity).addAll(list);
            EmojiPackageManagerListActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        this.activity.dismissDialog();
    }
}
