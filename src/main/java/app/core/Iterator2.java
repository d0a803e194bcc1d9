/*
 * Marks iterators and iterables that came from Kotlin read-only collections. It is Kotlin's own
 * KMappedMarker and declares no members.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface Iterator2 extends KMappedMarker {
}
