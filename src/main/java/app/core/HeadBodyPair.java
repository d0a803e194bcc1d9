/*
 * Pairs an ApiResponse3 head with a body of any type; both fields are package-visible and mutable.
 */
package app.core;

/**
 * 包装为Head和Body的结果
 */
public final class HeadBodyPair<T>
{
	
	public HeadBodyPair(ApiResponse3 head, T body)
	{
		this.head = head;
		this.body = body;
	}
	
	public final T getBody()
	{
		return body;
	}
	
	public final ApiResponse3 getHead()
	{
		return head;
	}
	
	ApiResponse3 head;
	T body;
}
