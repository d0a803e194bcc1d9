/*
 * The bank-card binding call of the red-packet account (card, identity, phone, bill reference and
 * SMS code); the service's answer is logged like the other account calls.
 */
package app.core;

public final class BindCardSubmitRequest extends HttpRequest2 {
}
