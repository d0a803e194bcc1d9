/*
 * Single-method contract for anything whose running animation can be stopped.
 */
package app.core;

public interface AnimationController {
  /** Stops the animation. */
  void stopAnimation();
}
