/*
 * Wraps a year field so that reading it gives the absolute year and a minimum of 0, while set
 * keeps the sign of the instant's current year. Arithmetic, differences, rounding and the maximum
 * are passed straight to wrappedField, so they work on signed years.
 */
package app.core;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.DelegatedDateTimeField;
import org.joda.time.chrono.GregorianChronology;

public final class SignedYearOfEraField extends DelegatedDateTimeField {
   /**
    * Shared instance wrapping GregorianChronology.A0.M with field type f.
    */
   public static final SignedYearOfEraField YEAR_OF_ERA_FIELD = new SignedYearOfEraField(GregorianChronology.A0.M, DateTimeFieldType.f);

   public SignedYearOfEraField(DateTimeFieldBase field, DateTimeFieldType type) {
      super(field, type);
   }

   @Override
   public final DurationFieldImpl getLeapDurationField() {
      return GregorianChronology.A0.t_2;
   }

   @Override
   public final long add(int value, long instant) {
      return this.wrappedField.add(value, instant);
   }

   @Override
   public final long addWrapped(long instant, long amount) {
      return this.wrappedField.addWrapped(instant, amount);
   }

   @Override
   public final int get(long instant) {
      // Negative years are folded to positive; a wrapped value of -44 reads as 44.
      int year = this.wrappedField.get(instant);
      if (year < 0) {
         year = -year;
      }

      return year;
   }

   @Override
   public final int getDifference(long minuendInstant, long subtrahendInstant) {
      return this.wrappedField.getDifference(minuendInstant, subtrahendInstant);
   }

   @Override
   public final long getDifferenceAsLong(long minuendInstant, long subtrahendInstant) {
      return this.wrappedField.getDifferenceAsLong(minuendInstant, subtrahendInstant);
   }

   @Override
   public final int getMaximumValue() {
      return this.wrappedField.getMaximumValue();
   }

   @Override
   public final int getMinimumValue() {
      // Because get folds negatives, 0 is the lowest value it can report.
      return 0;
   }

   @Override
   public final long roundCeiling(long instant) {
      return this.wrappedField.roundCeiling(instant);
   }

   @Override
   public final long roundFloor(long instant) {
      return this.wrappedField.roundFloor(instant);
   }

   @Override
   public final long roundHalfFloor(long instant) {
      return this.wrappedField.roundHalfFloor(instant);
   }

   @Override
   public final long set(int value, long instant) {
      DateTimeFieldBase field = this.wrappedField;
      // The unsigned value is checked against 0 through the wrapped field's maximum before its
      // sign is chosen.
      FieldUtil.verifyValueBounds(this, value, 0, field.getMaximumValue());
      int signedValue = value;
      // Keep the sign of the current year
      if (field.get(instant) < 0) {
         // For example, set(3) on an instant in year -10 writes -3.
         signedValue = -value;
      }

      return field.set(signedValue, instant);
   }
}
