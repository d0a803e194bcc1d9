/*
 * Contract for one startup component: it creates its value from a Context and declares
 * dependencies by class and by name with their count. It also gets a callback with each completed
 * dependency's result, and supplies its executor and a manual-dispatch flag.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface AppInitializer<T> extends MainThreadWaiter {

	T create(Context context);

	List<Class<? extends AppInitializer<?>>> dependencies();

	List<String> dependenciesByName();

	Executor createExecutor();


	void registerDispatcher(MainThreadWaiter dispatcher);

	void onDependenciesCompleted(AppInitializer<?> dependency, Object result);

	int getDependenciesCount();

	boolean manualDispatch();
}
