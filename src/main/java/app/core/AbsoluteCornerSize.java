/*
 * A corner size given in absolute units that never exceeds half the rectangle's shorter side, with
 * value equality on the size.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements SizeCalculator {
   public final float size;

   public AbsoluteCornerSize(float f) {
      this.size = f;
   }

   @Override
   public final float getCornerSize(RectF rect) {
      // Example: size 20 on a 30×100 rectangle gives min(20, min(15, 50)) = 15, so the corners
      // cannot overlap.
      return Math.min(this.size, Math.min(rect.width() / 2.0F, rect.height() / 2.0F));
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         boolean result;
         if (!(o instanceof AbsoluteCornerSize)) {
            result = false;
         } else {
            AbsoluteCornerSize that = (AbsoluteCornerSize)o;
            // Compares the stored floats with ==.
            result = this.size == that.size;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
   }
}
