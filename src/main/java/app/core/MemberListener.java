/*
 * What the conference member grid (MemberVideoAdapter) keeps as its listener: the party that
 * decides whether a tile's controls may open and that shows a tile full size.
 * MemberAdapterListener is the one the members page sets.
 */
package app.core;

public interface MemberListener {
}
