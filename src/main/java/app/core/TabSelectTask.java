/*
 * Runnable that calls k with the stored position on a DslTabLayout, so the call can be posted and
 * run later.
 */
package app.core;

import com.yuntongxun.plugin.common.view.tablayout.DslTabLayout;

public final class TabSelectTask implements Runnable {
    public final DslTabLayout tabLayout;
    public final int position;

    public TabSelectTask(DslTabLayout tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }

    @Override
    public final void run() {
        int i = DslTabLayout.d;
        this.tabLayout.k(this.position);
    }
}
