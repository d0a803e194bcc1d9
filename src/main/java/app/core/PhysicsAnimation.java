/*
 * Drives a spring animation of an IndicatorDrawable's fraction, frame by frame. a(frameTime)
 * implements b8.b: the first frame only records its time and applies the current value, and later
 * frames advance the spring by the elapsed time, clamp the value, push it to the drawable and
 * notify update listeners. When the spring settles or a skip to the end is requested, the
 * animation drops itself from the thread-local b8 instance, resets its timing state and notifies
 * end listeners. The code casts itself to SpringDrivenAnimation, so only that subclass can run.
 */
package app.core;

import java.util.ArrayList;

import app.core.b8;

public abstract class PhysicsAnimation<T extends PhysicsAnimation<T>>
        implements b8.b {
  public static final AnimatedProperty SCALE_X = new AnimatedProperty(5) {
  };
  public static final AnimatedProperty SCALE_Y = new AnimatedProperty(5) {
  };
  public static final AnimatedProperty ROTATION = new AnimatedProperty(5) {
  };
  public static final AnimatedProperty ROTATION_X = new AnimatedProperty(5) {
  };
  public static final AnimatedProperty ROTATION_Y = new AnimatedProperty(5) {
  };
  public static final AnimatedProperty ALPHA = new AnimatedProperty(5) {
  };

  public float velocity;
  public float value;
  public boolean started;
  public boolean running;
  public final float minValue;
  public long lastFrameTime;
  public final ArrayList<EndListener> endListeners;
  public final ArrayList<UpdateListener> updateListeners;
  public final IndicatorDrawable target;
  public final AnimatedProperty property;
  public final float minVisibleChange;

  public PhysicsAnimation(IndicatorDrawable target) {
    velocity = 0.0F;
    value = Float.MAX_VALUE;
    started = false;
    running = false;
    // Lowest allowed value, minus Float.MAX_VALUE, so clamping below only guards the float range.
    minValue = -3.4028235E38F;
    lastFrameTime = 0L;
    endListeners = new ArrayList<>();
    updateListeners = new ArrayList<>();
    this.target = target;
    property = IndicatorDrawable.FRACTION_PROPERTY;
    // Smallest change that counts as visible: 0.1 for the rotation properties, 1/256 for alpha and
    // scale, 1.0 for anything else.
    if (property != ROTATION && property != ROTATION_X && property != ROTATION_Y) {
      if (property == ALPHA) {
        minVisibleChange = 0.00390625F;
        return;
      }
      if (property != SCALE_X && property != SCALE_Y) {
        minVisibleChange = 1.0F;
        return;
      }
      minVisibleChange = 0.00390625F;
      return;
    }
    minVisibleChange = 0.1F;
  }

  @Override
  public final boolean a(long frameTime) {
    long previousFrameTime = lastFrameTime;
    int index = 0;
    // A lastFrameTime of 0 marks a fresh start: there is no delta yet, so the frame only records
    // the time, applies the current value and returns false.
    if (previousFrameTime == 0L) {
      lastFrameTime = frameTime;
      setPropertyValue(value);
      return false;
    }
    long deltaTime = frameTime - previousFrameTime;
    lastFrameTime = frameTime;
    // The spring subclass is the only implementation; its physics step runs here
    SpringDrivenAnimation animation = (SpringDrivenAnimation) this;
    boolean finished;
    // Skipping applies any pending target first, then jumps to the final position with zero
    // velocity and ends in this frame.
    if (animation.skipToEnd) {
      float pending = animation.pendingPosition;
      if (pending != Float.MAX_VALUE) {
        animation.spring.finalPosition = pending;
        animation.pendingPosition = Float.MAX_VALUE;
      }
      animation.value = (float) animation.spring.finalPosition;
      animation.velocity = 0.0F;
      animation.skipToEnd = false;
      finished = true;
    } else {
      if (animation.pendingPosition != Float.MAX_VALUE) {
        // Step half the frame towards the old target, then half towards the pending one
        SpringModel spring = animation.spring;
        double previousFinalPosition = spring.finalPosition;
        double currentValue = animation.value;
        double currentVelocity = animation.velocity;
        // Example: a 16 ms frame becomes two 8 ms steps; 17 ms also gives two 8 ms steps, since
        // integer division drops 1 ms.
        long halfDelta = deltaTime / 2L;
        MotionState halfState = spring.updateValues(currentValue, currentVelocity, halfDelta);
        SpringModel updatedSpring = animation.spring;
        // The pending target is used up here, so the next frame takes a single full step.
        updatedSpring.finalPosition = animation.pendingPosition;
        animation.pendingPosition = Float.MAX_VALUE;
        MotionState state = updatedSpring.updateValues(halfState.value, halfState.velocity, halfDelta);
        animation.value = state.value;
        animation.velocity = state.velocity;
      } else {
        MotionState state = animation.spring.updateValues(animation.value, animation.velocity, deltaTime);
        animation.value = state.value;
        animation.velocity = state.velocity;
      }
      // Clamped to the range from minValue to Float.MAX_VALUE before the rest test.
      animation.value = Math.max(animation.value, animation.minValue);
      float clampedValue = animation.value = Math.min(animation.value, Float.MAX_VALUE);
      float stepVelocity = animation.velocity;
      SpringModel model = animation.spring;
      // Settled only when speed is below the velocity threshold and distance to the target is
      // below the value threshold; the value then snaps exactly to the target.
      if (!(Math.abs(stepVelocity) < model.velocityThreshold)
          || !(Math.abs(clampedValue - (float) model.finalPosition) < model.valueThreshold)) {
        finished = false;
      } else {
        animation.value = (float) animation.spring.finalPosition;
        animation.velocity = 0.0F;
        finished = true;
      }
    }
    value = Math.min(value, Float.MAX_VALUE);
    value = Math.max(value, minValue);
    setPropertyValue(value);

    if (finished) {
      running = false;
      // The b8 instance is kept per thread and created on first use.
      ThreadLocal<b8> handlers = b8.f;
      if (handlers.get() == null) {
        handlers.set(new b8());
      }
      b8 handler = handlers.get();
      handler.a.remove(this);
      ArrayList<b8.b> callbacks = handler.b;
      int position = callbacks.indexOf(this);
      if (position >= 0) {
        // The slot is set to null instead of removed, which keeps the other entries at their
        // indices; e is then set to true.
        callbacks.set(position, null);
        handler.e = true;
      }
      // Resetting lastFrameTime to 0 makes the next run treat its first frame as a fresh start.
      lastFrameTime = 0L;
      started = false;
      // Listeners are called by index and null slots skipped; the nulls are removed afterwards in
      // a backward pass so removal skips no entries.
      for (; index < endListeners.size(); index++) {
        if (endListeners.get(index) != null) {
          endListeners.get(index).onAnimationEnd();
        }
      }
      for (int i = endListeners.size() - 1; i >= 0; i--) {
        if (endListeners.get(i) == null) {
          endListeners.remove(i);
        }
      }
      return finished;
    }
    return finished;
  }

  public final void setPropertyValue(float newValue) {
    IndicatorDrawable drawable = target;
    // The drawable gets value divided by 10000, so a value of 5000 shows a fraction of 0.5.
    drawable.indicatorState.fraction = newValue / 10000.0F;
    drawable.invalidateSelf();
    for (int i = 0; i < updateListeners.size(); i++) {
      if (updateListeners.get(i) != null) {
        updateListeners.get(i).onUpdate();
      }
    }
    // Null entries are removed from the end backwards so removal skips no elements.
    for (int i = updateListeners.size() - 1; i >= 0; i--) {
      if (updateListeners.get(i) == null) {
        updateListeners.remove(i);
      }
    }
  }

  public interface UpdateListener {
    void onUpdate();
  }

  public interface EndListener {
    void onAnimationEnd();
  }

  public static final class MotionState {
    public float value;
    public float velocity;
  }

  public abstract static class AnimatedProperty extends BaseMessage {
    public AnimatedProperty(int id) {
      super(id);
    }
  }
}
