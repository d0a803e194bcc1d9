/*
 * Adds no members to HttpRequest2 and uses its inherited behavior unchanged.
 */
package app.core;

public final class DefaultHttpRequest extends HttpRequest2 {
}
