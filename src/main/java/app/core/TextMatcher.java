/*
 * Contract for finding a text match from an offset, bounded by a maximum length.
 */
package app.core;

public interface TextMatcher {

    int getMaxLength();

    int findMatch(MatchInput input, CharSequence text, int offset);
}
