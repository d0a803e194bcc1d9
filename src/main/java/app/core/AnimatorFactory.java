/*
 * Contract for building the animators to run on a given view.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    Animator[] createAnimators(View view);
}
