/*
 * Builds exp and log tables once in the constructor, so multiply and inverse each need only two
 * table lookups; instance lets callers share one set of tables.
 */
package app.core;

/**
 * Arithmetic in the prime field GF(929), using 3 as the generator.
 */
public final class Gf929Field {

  public static final Gf929Field instance = new Gf929Field();

  /**
   * Powers of the generator.
   */
  public final int[] expTable;
  /**
   * Discrete logarithms to the base of the generator.
   */
  public final int[] logTable;

  /**
   * Polynomial with the single coefficient 0.
   */
  public final FixedSizePool zeroPolynomial;
  /**
   * Polynomial with the single coefficient 1.
   */
  public final FixedSizePool onePolynomial;

  public Gf929Field() {
    this.expTable = new int[929];
    this.logTable = new int[929];

    // Example: the table starts 1, 3, 9, 27, and entry 928 wraps back to 1, which inverse(1)
    // reads.
    int x = 1;
    for (int i = 0; i < 929; i++) {
      this.expTable[i] = x;
      x = (x * 3) % 929;

    }

    // Index 928 is skipped because it repeats entry 0. logTable[0] stays 0 but is never read,
    // since multiply and inverse handle zero first.
    for (int i = 0; i < 928; i++) {
      this.logTable[this.expTable[i]] = i;
    }

    this.zeroPolynomial = new FixedSizePool(this, new int[] { 0 });
    this.onePolynomial = new FixedSizePool(this, new int[] { 1 });
  }

  /**
   * GF(929): (a + b) mod 929
   */
  public final int add(int a, int b) {
    return ((a + b) % 929);
  }

  /**
   * GF(929): a * b = 3 ^ ((log(a) + log(b)) mod 928)
   */
  public final int multiply(int a, int b) {
    if ((a == 0) || (b == 0)) {
      return 0;
    }
    a = this.logTable[a];
    b = this.logTable[b];
    // Example: multiply(3, 9) has logs 1 and 2, whose sum 3 gives 27.
    int sum = (a + b) % 928;
    return this.expTable[sum];
  }


  /**
   * GF(929): 1/a = 3 ^ (928 - log(a))
   */
  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Example: inverse(3) reads entry 927, which is 310, since 3 * 310 = 930, which is 1 mod 929.
    a = 928 - this.logTable[a];
    return this.expTable[a];
  }
}
