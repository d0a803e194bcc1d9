/*
 * Background task the contacts tab starts once: reads the user's contact remarks (NameFormatter's
 * store) so that the first list binds find them in memory instead of waiting for the disk.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.AppMgr;

public final class RemarkPrewarmTask implements Runnable {
    final ContactTabFragment fragment;

    public RemarkPrewarmTask(ContactTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            NameFormatter.getRemarkName(context, AppMgr.getUserId());
        }
    }
}
