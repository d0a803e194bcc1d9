/*
 * Single-method callback invoked when an operation completes.
 */
package app.core;

public interface OnCompleteListener3 {
	void onComplete();

}
