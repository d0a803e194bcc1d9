/*
 * Holds one int constant that the static block sets to zero.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

public final class EmptyConstants {
	public static final int ZERO;

	static {
		ZERO = 0;
		Collections.unmodifiableList(new ArrayList<>());
	}
}
