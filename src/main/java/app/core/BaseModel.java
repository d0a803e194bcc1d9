/*
 * Common base of the app's small model objects (string triples, parsers, holders); it declares no
 * members of its own.
 */
package app.core;

public class BaseModel {
}
