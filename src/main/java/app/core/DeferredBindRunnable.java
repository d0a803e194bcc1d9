/*
 * When run, creates a fresh inner Helper bound to target and stores it in target.helper.
 */
package app.core;

public final class DeferredBindRunnable implements Runnable
{
	public final HelperHost target;
	
	public DeferredBindRunnable(HelperHost target)
	{
		this.target = target;
	}
	
	@Override
	public final void run()
	{
		target.helper = target.new Helper();
	}
}
