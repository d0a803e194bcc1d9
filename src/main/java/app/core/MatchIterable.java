/*
 * Lets a kotlin Sequence be used in for-each loops; every iterator() call returns a new iterator
 * over the same sequence.
 */
package app.core;

import java.util.Iterator;

public final class MatchIterable implements Iterable<Object>, Iterator2 {

  public final kotlin.sequences.Sequence sequence;

  public MatchIterable(kotlin.sequences.Sequence matchSequence) {
    sequence = matchSequence;
  }

  @Override
  public final Iterator<Object> iterator() {
    return (Iterator<Object>) sequence.iterator();
  }
}
