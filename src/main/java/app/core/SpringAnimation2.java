/*
 * Computes the closed-form state of a damped spring moving toward finalPosition. Given the current
 * position, velocity and elapsed milliseconds, advance writes the new position and velocity into
 * one reused MassState. The first call checks that finalPosition was set and caches the
 * frequencies or roots for the damping regime. Each call then picks the overdamped, critically
 * damped or underdamped formula from dampingRatio.
 */
package app.core;

public final class SpringAnimation2 {

   /**
    * Angular frequency of about 38.73 rad/s; with the default dampingRatio of 0.5 the spring is
    * underdamped and overshoots.
    */
   public double naturalFrequency = Math.sqrt(1500.0);
   public double dampingRatio = 0.5;
   public double finalPosition;
   /**
    * The cached roots and frequency are computed once, so changing naturalFrequency or
    * dampingRatio after the first advance does not refresh them.
    */
   public boolean initialized = false;
   public double dampedFrequency;
   public double overdampedRoot1;
   public double overdampedRoot2;
   public final DynamicAnimation.MassState value;
   public double startPosition;
   public double startVelocity;

   public SpringAnimation2() {
      // Double.MAX_VALUE marks the target as unset, and advance throws until it is replaced.
      finalPosition = Double.MAX_VALUE;
      value = new DynamicAnimation.MassState();
   }

   public SpringAnimation2(float finalPosition) {
      value = new DynamicAnimation.MassState();
      this.finalPosition = finalPosition;
   }

   public final DynamicAnimation.MassState advance(double position, double velocity, long frameTime) {
      if (!this.initialized) {
         if (this.finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
         }

         if (this.dampingRatio > 1.0D) {
            // Both roots are real and negative, because the square-root term is smaller than
            // dampingRatio, so both exponential terms decay.
            this.overdampedRoot1 = -this.dampingRatio * this.naturalFrequency +
                  this.naturalFrequency * Math.sqrt(this.dampingRatio * this.dampingRatio - 1.0D);
            this.overdampedRoot2 = -this.dampingRatio * this.naturalFrequency -
                  this.naturalFrequency * Math.sqrt(this.dampingRatio * this.dampingRatio - 1.0D);
         }
         else if (this.dampingRatio >= 0.0D && this.dampingRatio < 1.0D) {
            // With the defaults this is 38.73 × √0.75 ≈ 33.54 rad/s.
            this.dampedFrequency = this.naturalFrequency *
                  Math.sqrt(1.0D - this.dampingRatio * this.dampingRatio);
         }

         this.initialized = true;
      }

      // Converts milliseconds to seconds; a 16 ms frame gives 0.016.
      double deltaT = (double) frameTime / 1000.0D;
      double func;
      double velocity1;
      double c2;
      double c1;
      double func2;
      if (this.dampingRatio > 1.0D) {
         func2 = this.overdampedRoot2;
         c2 = (position - finalPosition) -
               (func2 * (position - finalPosition) - velocity) / (func2 - this.overdampedRoot1);
         c1 = (func2 * (position - finalPosition) - velocity) / (func2 - this.overdampedRoot1);
         func = Math.pow(Math.E, func2 * deltaT) * c2 + Math.pow(Math.E, this.overdampedRoot1 * deltaT) * c1;
         velocity1 = Math.pow(Math.E, func2 * deltaT) * (func2 * c2) +
               Math.pow(Math.E, this.overdampedRoot1 * deltaT) * (this.overdampedRoot1 * c1);
      }
      else if (this.dampingRatio == 1.0D) {
         // Displacement follows (c2 + c1·t)·e^(−ωt), where c2 is the starting offset from
         // finalPosition.
         c2 = position - finalPosition;
         c1 = velocity + this.naturalFrequency * c2;
         func = Math.pow(Math.E, -this.naturalFrequency * deltaT) * (c1 * deltaT + c2);
         velocity1 = Math.pow(Math.E, -this.naturalFrequency * deltaT) * c1 + func * -this.naturalFrequency;
      }
      else {
         func2 = (double) 1.0F / this.dampedFrequency;
         c1 = (velocity + this.dampingRatio * this.naturalFrequency * (position - finalPosition)) * func2;
         c2 = (position - finalPosition) * Math.cos(this.dampedFrequency * deltaT) +
               c1 * Math.sin(this.dampedFrequency * deltaT);
         func = c2 * Math.pow(Math.E, -this.dampingRatio * this.naturalFrequency * deltaT);
         velocity1 = -this.naturalFrequency * func * this.dampingRatio +
               ((position - finalPosition) * -this.dampedFrequency * Math.sin(this.dampedFrequency * deltaT)
                     + c1 * this.dampedFrequency * Math.cos(this.dampedFrequency * deltaT)) * Math.
                     pow(Math.E, -this.dampingRatio * this.naturalFrequency * deltaT);
      }

      // The formulas work on displacement from finalPosition, so it is added back here.
      float finalPosition1 = (float) (func + finalPosition);

      // The same MassState is overwritten and returned on every call, so callers must read it
      // before the next advance.
      value.position = finalPosition1;
      value.velocity = (float) velocity1;

      return value;
   }
}
