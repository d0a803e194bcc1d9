/*
 * Creates threads that all share the daemon flag and priority given at construction.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂
 */
public final class PriorityThreadFactory implements ThreadFactory {
	/** 是否守护线程 */
	public final Boolean daemon;
	/** 线程优先级 */
	public final Integer priority;

	/**
	 * 构造线程工厂
	 * 
	 * @param counter		原子整型
	 * @param daemon		是否守护线程
	 * @param priority		优先级
	 */
	public PriorityThreadFactory(AtomicInteger counter, Boolean daemon, Integer priority) {
		// Both values are unboxed in newThread, so they must be non-null, and the priority must
		// lie within Thread's allowed range or setPriority throws.
		this.daemon = daemon;
		this.priority = priority;
	}

	/**
	 * 新线程
	 * 
	 * @param runnable						the runnable the new thread is to execute
	 * @return 新线程
	 */
	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(this.daemon);
		thread.setPriority(this.priority);
		return thread;
	}
}
