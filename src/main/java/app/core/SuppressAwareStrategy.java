/*
 * Attaches a suppressed exception to its cause, using the superclass path below API level 19 and
 * Throwable.addSuppressed otherwise.
 */
package app.core;

public class SuppressAwareStrategy extends SuppressedExceptionHelper {

	public static final class SdkVersion {
		/**
		 * Read through reflection, so no compile-time Android dependency is needed. It is null
		 * when Build.VERSION is missing, unreadable or not positive.
		 */
		public static final Integer sdkInt;

		static {
			Integer value;
			try {
				Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
				value = field instanceof Integer ? (Integer) field : null;
			} catch (Throwable e) {
				value = null;
			}

			if (value != null && value > 0) {
				sdkInt = value;
			} else {
				sdkInt = null;
			}

		}
	}

	@Override
	public final void addSuppressed(Throwable cause, Throwable exception) {
		Integer sdkInt = SdkVersion.sdkInt;
		// A null sdkInt, as on a plain JVM, takes the Throwable.addSuppressed path.
		if (sdkInt != null && sdkInt < 19) {
			super.addSuppressed(cause, exception);
		} else {
			cause.addSuppressed(exception);
		}

	}
}
