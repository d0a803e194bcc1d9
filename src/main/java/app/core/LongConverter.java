/*
 * Converter for Long values, shared through INSTANCE, that reports Long as its target class.
 */
package app.core;

public final class LongConverter
  extends BaseMessage
  implements TimeSlotResolver, LongValueSource
{
  public static final LongConverter INSTANCE = new LongConverter(3);
  
  public LongConverter(int kind)
  {
    super(kind);
  }
  
  @Override
  public final Class<?> getTargetClass()
  {
    return Long.class;
  }
  
  @Override
  public final long getLongValue(Object value)
  {
    Long result = (Long)value;
    return result.longValue();
  }
  
  @Override
  public final long toLong(Object object, ChronologyBase chronology)
  {
    // The object must be a non-null Long; anything else fails the cast or the unboxing.
    Long value = (Long)object;
    return value.longValue();
  }
}
