/*
 * MessageMatcher that rejects every value it is given. One shared instance serves all type
 * parameters, and its factory always hands out that same instance, whatever the flags.
 */
package app.core;

public final class NeverMatch<R> implements MessageMatcher<R> {
  public static final NeverMatch<?> INSTANCE = new NeverMatch<>();
  public static final Factory FACTORY = new Factory<>();

  @Override
  public final boolean matches(Object value, ImageViewTarget hintActivity) {
    return false;
  }

  public static final class Factory<R> implements MatcherFactory<R> {
    public Factory() {
    }

    @Override
    public final MessageMatcher<R> create(boolean dryRun, boolean predecessorSkipped) {
      // The unchecked cast is harmless because matches ignores both its arguments and the type
      // parameter.
      return (MessageMatcher<R>) NeverMatch.INSTANCE;
    }
  }
}
