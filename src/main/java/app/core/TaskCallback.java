/*
 * Receives either a RecyclableResource on success or the failure's Exception.
 */
package app.core;

public interface TaskCallback {
   void onSuccess( RecyclableResource<?> resource);
   void onFailure( Exception e);
}
