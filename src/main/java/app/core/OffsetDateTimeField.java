/*
 * Wraps another date-time field and shifts every value it reports by a fixed non-zero offset,
 * while rounding, leap and range-duration queries pass straight to the wrapped field. get adds the
 * offset, set removes it before delegating, and the reported minimum and maximum are the wrapped
 * field's bounds shifted by the same amount.
 */
package app.core;

import org.joda.time.field.FieldUtils;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.DelegatedDateTimeField;

public final class OffsetDateTimeField extends DelegatedDateTimeField {
   private final int iOffset;
   private final int iMin;
   private final int iMax;

   public OffsetDateTimeField(DateTimeFieldBase field, int offset) {
      this(field, (DateTimeFieldType)(field == null?null:field.getType()), offset);
   }

   public OffsetDateTimeField(DateTimeFieldBase field, DateTimeFieldType type, int offset) {
      super(field, type);
      if(offset == 0) {
         throw new IllegalArgumentException("The offset cannot be zero");
      } else {
         this.iOffset = offset;
         // Bounds are shifted and pinned to the int range; e.g. a wrapped range of 0 to 59 with
         // offset 1 becomes 1 to 60.
         if(Integer.MIN_VALUE < field.getMinimumValue() + offset) {
            this.iMin = field.getMinimumValue() + offset;
         } else {
            this.iMin = Integer.MIN_VALUE;
         }

         if(2147483647 > field.getMaximumValue() + offset) {
            this.iMax = field.getMaximumValue() + offset;
         } else {
            this.iMax = Integer.MAX_VALUE;
         }

      }
   }

   public final boolean isLeap(long instant) {
      return this.iDelegate.isLeap(instant);
   }

   public final long roundFloor(long instant) {
      return this.iDelegate.roundFloor(instant);
   }

   public final long roundCeiling(long instant) {
      return this.iDelegate.roundCeiling(instant);
   }

   public final long roundHalfFloor(long instant) {
      return this.iDelegate.roundHalfFloor(instant);
   }

   public final long set(int value, long instant) {
      FieldUtils.verifyValueBounds(this, value, this.iMin, this.iMax);
      // The value is checked against the shifted bounds first, then shifted back; setting 60 with
      // offset 1 stores 59 in the wrapped field.
      int offsetvalue = value - this.iOffset;
      return this.iDelegate.set(offsetvalue, instant);
   }

   public final long add(int value, long instant) {
      // add and addWrapped do the arithmetic in the superclass, then check the resulting shifted
      // value against the same bounds.
      instant = super.add(value, instant);
      FieldUtils.verifyValueBounds(this, this.get(instant), this.iMin, this.iMax);
      return instant;
   }

   public final long addWrapped(long instant, long value) {
      instant = super.addWrapped(instant, value);
      FieldUtils.verifyValueBounds(this, this.get(instant), this.iMin, this.iMax);
      return instant;
   }

   public final int get(long instant) {
      return this.iDelegate.get(instant) + this.iOffset;
   }

   public final int getMaximumValue() {
      return this.iMax;
   }

   public final int getMinimumValue() {
      return this.iMin;
   }

   public final DurationFieldImpl getRangeDurationField() {
      return this.iDelegate.getRangeDurationField();
   }
}
