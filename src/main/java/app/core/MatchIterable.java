/*
 * Lets a kotlin.text.a be used in for-each loops; every iterator() call returns a new a$a over the
 * same sequence.
 */
package app.core;

import java.util.Iterator;

import kotlin.text.a$a;

public final class MatchIterable implements Iterable<Object>, Iterator2 {

  public final kotlin.text.a sequence;

  public MatchIterable(kotlin.text.a matchSequence) {
    sequence = matchSequence;
  }

  @Override
  public final Iterator<Object> iterator() {
    return (Iterator<Object>) (Iterator) new a$a(sequence);
  }
}
