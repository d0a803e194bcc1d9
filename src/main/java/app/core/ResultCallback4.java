/*
 * Callback with one method that receives a single result of type T.
 */
package app.core;

public interface ResultCallback4<T>
{
	void onResult(T resultOfReferredType);
}
