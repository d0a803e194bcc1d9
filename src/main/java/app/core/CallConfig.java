/*
 * Plain holder for per-call settings: two callbacks, a delay, a delivery Executor and a name.
 */
package app.core;

import java.util.concurrent.Executor;

public final class CallConfig {
   AsyncCallback asyncCallback;
   ProgressCallback callback;
   long delay;
   Executor deliver;
   String name;
}
