/*
 * Adapts the result-callback interface so that subclasses receive progress, state, completion and
 * failure through protected-style hooks, until a terminal event occurs. Every entry point is
 * synchronized and checks terminated first, so after completion, failure or a state carrying the
 * last flag, all later events are dropped. Exceptions thrown by the hooks are logged and
 * swallowed.
 */
package app.core;

public abstract class ResultObserver<T> implements ResultCallback12<T> {
	public boolean terminated;

	public ResultObserver() {
		this.terminated = false;
	}

	/**
	 * Bit 0 marks the final state update: flags 3 has it, flags 2 does not.
	 */
	public static boolean hasLastFlag(int i) {
		return (i & 1) == 1;
	}

	public static boolean isNotLastFlag(int i) {
		return !hasLastFlag(i);
	}

	/**
	 * True only when every bit of i2 is set in i; for example, i = 11 and i2 = 3 gives (11 & 3) ==
	 * 3, so true.
	 */
	public static boolean hasAllFlags(int i, int i2) {
		return (i & i2) == i2;
	}

	public abstract void onFailed(Throwable th);

	public abstract void onFinished();

	public abstract void onProgressReported(float f);

	public abstract void onStateUpdated(int i, Object obj);

	@Override
	public final synchronized void onFailure(Throwable th) {
		if (!this.terminated) {
			this.terminated = true;
			try {
				onFailed(th);
			} catch (Exception e) {
				exception(e);
			}
		}
	}

	@Override
	public final synchronized void onComplete() {
		if (!this.terminated) {
			this.terminated = true;
			try {
				onFinished();
			} catch (Exception e) {
				exception(e);
			}
		}
	}

	@Override
	public final synchronized void onStateChanged(int i, Object obj) {
		if (!this.terminated) {
			// terminated is set before the hook runs, so a state carrying the last flag is still
			// delivered, but nothing after it is.
			this.terminated = hasLastFlag(i);
			try {
				onStateUpdated(i, obj);
			} catch (Exception e) {
				exception(e);
			}
		}
	}

	@Override
	public final synchronized void onProgressUpdate(float f) {
		// Progress never sets terminated; it is only delivered while no terminal event has
		// happened yet.
		if (!this.terminated) {
			try {
				onProgressReported(f);
			} catch (Exception e) {
				exception(e);
			}
		}
	}

	/**
	 * Logs at level 6 only when the logger accepts that level, tagged with the concrete subclass's
	 * simple name.
	 */
	public final void exception(Exception e) {
		Class cls = getClass();
		if (LogUtil.logger.isLoggable(6)) {
			AppUtils2.logUnknownWithThrowable(6, cls.getSimpleName(), "unhandled exception", e);
		}
	}
}
