/*
 * Pool wrapper that reuses instances from a SynchronizedPool and calls a creator when the pool is
 * empty. get marks Poolable instances as in use and accept marks them released. accept also runs
 * the resetter before handing the object back to the pool.
 */
package app.core;

import android.util.Log;

public final class FactoryPools {
	public static final FactoryPools.Resetter<Object> noopResetter = new Resetter<Object>() {
		@Override
		public final void reset(Object object) {
		}
	};

	/**
	 * Uses the no-op resetter, so released objects keep their state until they are reused.
	 */
	public static FactoryPools.PoolImpl<Object> newPool(final int maxSize, final FactoryPools.Creator2<Object> factory) {
		SynchronizedPool<Object> pool = new SynchronizedPool<>(maxSize);
		return new FactoryPools.PoolImpl<>(pool, factory, noopResetter);
	}

	public static final class PoolImpl<T> implements ValueSource<T> {
		public final Creator2<T> creator;
		public final SynchronizedPool<T> pool;
		public final FactoryPools.Resetter<T> resetter;

		public PoolImpl(SynchronizedPool<T> pool, Creator2<T> factory, FactoryPools.Resetter<T> resetter) {
			this.pool = pool;
			this.creator = factory;
			this.resetter = resetter;
		}

		@Override
		public final boolean accept(T instance) {
			if (instance instanceof FactoryPools.Poolable) {
				((FactoryPools.Poolable)instance).getStateHolder().released = true;
			}
			this.resetter.reset(instance);
			return this.pool.release(instance);
		}

		@Override
		public final T get() {
			T instance = this.pool.acquire();
			if (instance == null) {
				instance = this.creator.create();
				// Each creation is logged only when verbose logging is enabled for the
				// FactoryPools tag; level 2 matches the Log.v call.
				if (Log.isLoggable("FactoryPools", 2)) {
					StringBuilder sb = new StringBuilder();
					sb.append("Created new ");
					sb.append(instance.getClass());
					Log.v("FactoryPools", sb.toString());
				}
			}

			// Marked in use on every hand-out, whether the instance was reused or newly created.
			if (instance instanceof FactoryPools.Poolable) {
				((FactoryPools.Poolable)instance).getStateHolder().released = false;
			}
			return instance;
		}
	}

	public interface Poolable {
		PoolStateVerifier.Default getStateHolder();
	}

	public interface Resetter<T> {
		void reset(T object);
	}

	public interface Creator2<T> {
		T create();
	}
}
