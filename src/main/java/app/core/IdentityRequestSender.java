/*
 * The real-name check upload of the red-packet account (the two encrypted ID photos); the
 * service's answer is logged like the other account calls.
 */
package app.core;

public final class IdentityRequestSender extends HttpRequest2 {
}
