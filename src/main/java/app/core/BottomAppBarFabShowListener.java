/*
 * Positions the floating action button horizontally using the bottom app bar's h method with the
 * stored offset, then shows it with an AnimationEndListener attached.
 */
package app.core;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabShowListener extends FloatingActionButton.b {

  public final BottomAppBar bottomAppBar;
  public final int translationOffset;

  public BottomAppBarFabShowListener(BottomAppBar BottomAppBar, int i) {
      this.bottomAppBar = BottomAppBar;
      this.translationOffset = i;
  }

  @Override
  public final void a(FloatingActionButton fab) {
      // The offset passed to the constructor goes straight into h, and its result becomes the
      // button's X translation before show is called.
      fab.setTranslationX(bottomAppBar.h(translationOffset));
      fab.show(new AnimationEndListener());
  }
}
