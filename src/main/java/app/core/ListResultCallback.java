/*
 * Delivers an untyped result list together with a success flag.
 */
package app.core;

import java.util.List;

public interface ListResultCallback {
	void onResult(List items, boolean success);
}
