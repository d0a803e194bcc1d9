package app.core;

public final class IntRange
  extends SteppedRange
{
  /**
   * Here first is 1 and last is 0, so isEmpty is true.
   */
  public static final IntRange EMPTY = new IntRange(1, 0, 1);

  public IntRange(int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramInt1, paramInt2, paramInt3);
  }

  // Any two empty ranges are equal regardless of their bounds
  @Override
  public final boolean equals(Object paramObject)
  {
    if ((paramObject instanceof IntRange))
    {
      if (isEmpty())
      {
        if (((IntRange)paramObject).isEmpty())
          return true;
      }
      else
        paramObject = (IntRange)paramObject;
      // If this range is empty but the other is not, this line still runs but cannot match,
      // because first > last here and first <= last there. Only first and last are compared, so
      // the third constructor argument never affects equality.
      return (first == ((IntRange)paramObject).first) && (last == ((IntRange)paramObject).last);
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Every empty range hashes to -1, which matches equals treating all empty ranges as equal.
    if (isEmpty())
      return -1;
    // For example, 2..5 gives 2*31+5 = 67.
    return first * 31 + last;
  }

  @Override
  public final boolean isEmpty()
  {
    return first > last;
  }

  @Override
  public final String toString()
  {
    // Empty ranges print their raw bounds, for example EMPTY prints "1..0".
    return first + ".." + last;
  }
}
