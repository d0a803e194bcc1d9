/*
 * Overrides b of FloatingActionButton.b with a body that only reads the static field
 * BottomAppBar.D into a local variable.
 */
package app.core;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AnimationEndListener extends FloatingActionButton.b {

    @Override
    public final void b() {
      int i = BottomAppBar.D;
    }
  }
