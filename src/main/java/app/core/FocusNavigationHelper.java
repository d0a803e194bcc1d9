/*
 * Geometry for moving focus between rectangles in four directions, given as the Android View
 * constants FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130). Any other value
 * throws IllegalArgumentException. isBestCandidate decides whether a candidate replaces the
 * current best, using isOverlappingInDirection for the beam test and getGapDistance for spacing.
 * isInDirection and getCenterDistance provide the other tests a caller needs, and
 * FocusOrderComparator sorts nodes into reading order by their bounds.
 */
package app.core;

import android.graphics.Rect;

import java.util.Comparator;

public final class FocusNavigationHelper {
    public interface DirectionPairMarker<T, V> {
    }

    public interface ItemAccessor<T> {
    }
    /**
     * Does not itself check that either rectangle lies in the direction; isInDirection is a
     * separate test.
     */
    public static boolean isBestCandidate(int direction, Rect sourceRect, Rect candidateRect, Rect currentBestCandidateRect) {
        boolean candidateInDirection = isOverlappingInDirection(direction, sourceRect, candidateRect);
        boolean currentBestIsOverlappingInDirection = isOverlappingInDirection(direction, sourceRect, currentBestCandidateRect);
        // A current best inside the beam is never displaced here, and a candidate outside the beam
        // never wins.
        if (currentBestIsOverlappingInDirection || !candidateInDirection) {
            return false;
        }
        // An overlapping candidate wins when the current best does not lie wholly beyond the source
        switch (direction) {
            case 17:
                // E.g. FOCUS_LEFT with source left 100: a current best whose right edge is 120
                // reaches past that edge, so the candidate wins at once.
                if (sourceRect.left < currentBestCandidateRect.right) {
                    return true;
                }
                break;
            case 33:
                if (sourceRect.top < currentBestCandidateRect.bottom) {
                    return true;
                }
                break;
            case 66:
                if (sourceRect.right > currentBestCandidateRect.left) {
                    return true;
                }
                break;
            case 130:
                if (sourceRect.bottom > currentBestCandidateRect.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Left and right stop here, so a candidate in the beam wins outright once the current best
        // lies wholly beyond the source; only up and down go on to compare distances.
        if (direction != 17 && direction != 66) {
            int gapCandidate = getGapDistance(direction, sourceRect, candidateRect);
            int farEdgeDistance;
            switch (direction) {
                case 17:
                    farEdgeDistance = sourceRect.left - currentBestCandidateRect.left;
                    break;
                case 33:
                    farEdgeDistance = sourceRect.top - currentBestCandidateRect.top;
                    break;
                case 66:
                    farEdgeDistance = currentBestCandidateRect.right - sourceRect.right;
                    break;
                case 130:
                    farEdgeDistance = currentBestCandidateRect.bottom - sourceRect.bottom;
                    break;
                default:
                  throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }

            // The candidate wins only if its gap is smaller than the distance to the current
            // best's far edge, floored at 1. E.g. FOCUS_UP with source top 100, candidate bottom
            // 80 (gap 20) and current best top 30 (far 70) gives true, while a candidate bottom of
            // 20 gives gap 80 and false.
            if (gapCandidate >= Math.max(1, farEdgeDistance)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests overlap on the axis across the movement: the vertical span for left and right, the
     * horizontal span for up and down. Edges are inclusive, so rectangles that only touch count as
     * overlapping.
     */
    public static boolean isOverlappingInDirection(int direction, Rect base, Rect candidate) {
        switch (direction) {
            case 17:
            case 66:
                return candidate.bottom >= base.top && candidate.top <= base.bottom;
            case 33:
            case 130:
                return candidate.right >= base.left && candidate.left <= base.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * True when destRect lies further in the direction than srcRect. E.g. FOCUS_LEFT with src
     * spanning x 100..200 and dest 50..150 is true, since 200 > 150 and 100 > 50; dest 100..150
     * fails because the left edges are equal.
     */
    public static boolean isInDirection(int direction, Rect srcRect, Rect destRect) {
        switch (direction) {
            case 17:
                return (srcRect.right > destRect.right || srcRect.left >= destRect.right) && srcRect.left > destRect.left;
            case 33:
                return (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom) && srcRect.top > destRect.top;
            case 66:
                return (srcRect.left < destRect.left || srcRect.right <= destRect.left) && srcRect.right < destRect.right;
            case 130:
                return (srcRect.top < destRect.top || srcRect.bottom <= destRect.top) && srcRect.bottom < destRect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Measures the empty space between the facing edges along the movement, with overlap clamped
     * to 0. E.g. FOCUS_RIGHT with src right 200 gives 30 for dest left 230 and 0 for dest left
     * 180.
     */
    public static int getGapDistance(int direction, Rect srcRect, Rect destRect) {
        switch (direction) {
            case 17:
                return Math.max(0, srcRect.left - destRect.right);
            case 33:
                return Math.max(0, srcRect.top - destRect.bottom);
            case 66:
                return Math.max(0, destRect.left - srcRect.right);
            case 130:
                return Math.max(0, destRect.top - srcRect.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gives the distance between centers across the movement, using integer halves, so odd sizes
     * round the center down. E.g. FOCUS_LEFT with src top 0 height 10 and dest top 20 height 11
     * gives |5 - 25| = 20.
     */
    public static int getCenterDistance(int direction, Rect srcRect, Rect destRect) {
        switch (direction) {
            case 17:
            case 66:
                return Math.abs((srcRect.top + (srcRect.height() / 2)) - (destRect.top + (destRect.height() / 2)));
            case 33:
            case 130:
                return Math.abs((srcRect.left + (srcRect.width() / 2)) - (destRect.left + (destRect.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * The two Rect fields are reused as scratch space on every compare, so one instance must not
     * serve two sorts at once. Items are cast to AccessibilityNode to read their bounds, so any
     * other runtime type throws ClassCastException.
     */
    public static final class FocusOrderComparator<T> implements Comparator<T> {
       public final Rect rect = new Rect();
        public final Rect otherRect = new Rect();
        public final boolean reverse;
        public final ItemAccessor<T> accessor;

        public FocusOrderComparator(boolean reverse, ItemAccessor<T> itemAccessor) {
            this.reverse = reverse;
            this.accessor = itemAccessor;

        }

        // Orders by top, then left (right when reversed), then bottom, then right
        @Override
        public final int compare(T first, T second) {
            Rect firstBounds = this.rect;
            ((AccessibilityNode) first).getBounds(firstBounds);
            Rect secondBounds = this.otherRect;
            ((AccessibilityNode) second).getBounds(secondBounds);
            // E.g. two nodes at top 10 with left 0 and left 50: unreversed, the left-0 node sorts
            // first; reversed, it sorts second. Top and bottom ties are never flipped.
            if (firstBounds.top < secondBounds.top) {
                return -1;
            }
            if (firstBounds.top > secondBounds.top) {
                return 1;
            }
            if (firstBounds.left < secondBounds.left) {
                return this.reverse ? 1 : -1;
            }
            if (firstBounds.left > secondBounds.left) {
                return this.reverse ? -1 : 1;
            }
            if (firstBounds.bottom < secondBounds.bottom) {
                return -1;
            }
            if (firstBounds.bottom > secondBounds.bottom) {
                return 1;
            }
            if (firstBounds.right < secondBounds.right) {
                return this.reverse ? 1 : -1;
            }
            if (firstBounds.right > secondBounds.right) {
                return this.reverse ? -1 : 1;
            }
            return 0;
        }


    }

}
