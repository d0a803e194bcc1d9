/*
 * TLObject with no fields or behavior of its own.
 */
package app.core;

public class EmptyTlObject extends TLObject {
}
