/*
 * Implements ContactEntry without adding any members.
 */
package app.core;

public class ContactPlaceholder implements ContactEntry {
}
