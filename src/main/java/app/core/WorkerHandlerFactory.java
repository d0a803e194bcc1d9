/*
 * Each invoke starts a new HandlerThread named FrescoAnimationWorker and returns a Handler on its
 * looper; start must come before getLooper, and nothing here quits the thread.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.os.Handler;
import android.os.HandlerThread;

public final class WorkerHandlerFactory implements Function0 {

	@Override
	public final Object invoke() {
		HandlerThread thread = new HandlerThread("FrescoAnimationWorker");
		thread.start();
		return new Handler(thread.getLooper());
	}

}
