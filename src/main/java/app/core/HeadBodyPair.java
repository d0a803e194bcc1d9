/*
 * Pairs an SdkResult head with a body of any type; both fields are package-visible and mutable.
 */
package app.core;

/**
 * 包装为Head和Body的结果
 */
public final class HeadBodyPair<T>
{
	
	public HeadBodyPair(SdkResult head, T body)
	{
		this.head = head;
		this.body = body;
	}
	
	public final T getBody()
	{
		return body;
	}
	
	public final SdkResult getHead()
	{
		return head;
	}
	
	SdkResult head;
	T body;
}
