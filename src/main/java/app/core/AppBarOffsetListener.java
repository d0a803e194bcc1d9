/*
 * Turns AppBarLayout offsets into NestedScrollLinker flags: downEnabled when offset ≥ 0, upEnabled
 * when range plus offset ≤ 0. Example: range 300, offset -300 sets upEnabled only; offset 0 sets
 * downEnabled only.
 */
package app.core;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final NestedScrollLinker target;

    public AppBarOffsetListener(NestedScrollLinker target) {
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout,
                  int verticalOffset) {
        // fully expanded / fully collapsed
        boolean dn = verticalOffset >= 0;
        boolean up = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        NestedScrollLinker linker = (NestedScrollLinker) target;
        linker.downEnabled = dn;
        linker.upEnabled = up;
    }
}
