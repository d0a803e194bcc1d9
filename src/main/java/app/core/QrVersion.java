/*
 * Holds a fixed table of thirty version entries, each pairing size and error-correction counts
 * with an ECBlocks layout. buildVersions builds the table once, when the class initializes, and
 * exposes it as VERSIONS. Each constructor call derives totalCodewords from its ECBlocks, so the
 * layout must be complete before the entry is created. ECBlock describes one run of identical
 * blocks, and ECBlocks groups one or two such runs that share a per-block error-correction count.
 */
package app.core;

public final class QrVersion {

  /**
   * Entries are stored in ascending versionNumber order starting at 1, so entry n sits at index n
   * - 1. The array is public, so its slots can be reassigned by any caller.
   */
  public static final QrVersion[] VERSIONS = buildVersions();

  public final int versionNumber;
  public final int sizeMedium;
  public final int ecCodewordsLow;
  public final int ecCodewordsMedium;
  public final int ecCodewordsHigh;
  public final ECBlocks ecBlocks;
  public final int totalCodewords;

  public QrVersion(int versionNumber,
            int sizeMedium,
            int ecCodewordsLow,
            int ecCodewordsMedium, int ecCodewordsHigh,
            ECBlocks ecBlocks) {
    this.versionNumber = versionNumber;
    this.sizeMedium = sizeMedium;
    this.ecCodewordsLow = ecCodewordsLow;
    this.ecCodewordsMedium = ecCodewordsMedium;
    this.ecCodewordsHigh = ecCodewordsHigh;
    this.ecBlocks = ecBlocks;

    // Calculate the total number of codewords
    int total = 0;
    // Each run adds count times (data codewords plus error-correction codewords per block). For
    // version 1 that is 1 * (3 + 5) = 8. For version 24 it is 8 * (156 + 62) + 2 * (155 + 62) =
    // 1744 + 434 = 2178.
    int ecCodewords = ecBlocks.ecCodewordsPerBlock;
    ECBlock[] ecBlockArray = ecBlocks.blocks;
    for (ECBlock ecBlock : ecBlockArray) {
      total += ecBlock.count * (ecBlock.dataCodewords + ecCodewords);
    }
    this.totalCodewords = total;
  }

  @Override
  public final String toString() {
    // Prints only the number, for example "24", with no size or block data.
    return String.valueOf(this.versionNumber);
  }

  /**
   * <p>Encapsulates the parameters for one error-correction block in one version, including the number
   * of data codewords, and the number of times a block with these parameters is used consecutively.
   * </p>
   */
  public static final class ECBlock {
    public final int count;
    public final int dataCodewords;

    public ECBlock(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }
  }

  /**
   * <p>Encapsualates a set of error-correction blocks in one version's part. Most versions have one
   * set of error-correction blocks, but some have multiple sets.</p>
   *
   */
  public static final class ECBlocks {
    public final int ecCodewordsPerBlock;
    public final ECBlock[] blocks;

    /**
     * Single-run layout: the caller chooses the error-correction codewords per block, and the
     * array always holds exactly one element.
     */
    public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.blocks = new ECBlock[] { ecBlock };
    }

    /**
     * Two-run layout: the per-block error-correction count is fixed at 62 whatever runs are passed
     * in, and in this table only the version 24 entry uses this form.
     */
    public ECBlocks(ECBlock ecBlock1, ECBlock ecBlock2) {
      this.ecCodewordsPerBlock = 62;
      this.blocks = new ECBlock[] { ecBlock1, ecBlock2 };
    }
  }

  /**
   * Entries 1 to 24 keep sizeMedium equal to ecCodewordsLow and ecCodewordsMedium equal to
   * ecCodewordsHigh, while entries 25 to 30 give all four fields distinct values; nothing here
   * checks these fields against the block layout.
   */
  private static QrVersion[] buildVersions() {
    return new QrVersion[]{
      new QrVersion(1, 10, 10, 8, 8,
                    new ECBlocks(5, new ECBlock(1, 3))),
      new QrVersion(2, 12, 12, 10, 10,
                    new ECBlocks(7, new ECBlock(1, 5))),
      new QrVersion(3, 14, 14, 12, 12,
                    new ECBlocks(10, new ECBlock(1, 8))),
      new QrVersion(4, 16, 16, 14, 14,
                    new ECBlocks(12, new ECBlock(1, 12))),
      new QrVersion(5, 18, 18, 16, 16,
                    new ECBlocks(14, new ECBlock(1, 18))),
      new QrVersion(6, 20, 20, 18, 18,
                    new ECBlocks(18, new ECBlock(1, 22))),
      new QrVersion(7, 22, 22, 20, 20,
                    new ECBlocks(20, new ECBlock(1, 30))),
      new QrVersion(8, 24, 24, 22, 22,
                    new ECBlocks(24, new ECBlock(1, 36))),
      new QrVersion(9, 26, 26, 24, 24,
                    new ECBlocks(28, new ECBlock(1, 44))),
      new QrVersion(10, 32, 32, 14, 14,
                    new ECBlocks(36, new ECBlock(1, 62))),
      new QrVersion(11, 36, 36, 16, 16,
                    new ECBlocks(42, new ECBlock(1, 86))),
      new QrVersion(12, 40, 40, 18, 18,
                    new ECBlocks(48, new ECBlock(1, 114))),
      new QrVersion(13, 44, 44, 20, 20,
                    new ECBlocks(56, new ECBlock(1, 144))),
      new QrVersion(14, 48, 48, 22, 22,
                    new ECBlocks(68, new ECBlock(1, 174))),
      new QrVersion(15, 52, 52, 24, 24,
                    new ECBlocks(42, new ECBlock(2, 102))),
      new QrVersion(16, 64, 64, 14, 14,
                    new ECBlocks(56, new ECBlock(2, 140))),
      new QrVersion(17, 72, 72, 16, 16,
                    new ECBlocks(36, new ECBlock(4, 92))),
      new QrVersion(18, 80, 80, 18, 18,
                    new ECBlocks(48, new ECBlock(4, 114))),
      new QrVersion(19, 88, 88, 20, 20,
                    new ECBlocks(56, new ECBlock(4, 144))),
      new QrVersion(20, 96, 96, 22, 22,
                    new ECBlocks(68, new ECBlock(4, 174))),
      new QrVersion(21, 104, 104, 24, 24,
                    new ECBlocks(56, new ECBlock(6, 136))),
      new QrVersion(22, 120, 120, 18, 18,
                    new ECBlocks(68, new ECBlock(6, 175))),
      new QrVersion(23, 132, 132, 20, 20,
                    new ECBlocks(62, new ECBlock(8, 163))),
      new QrVersion(24, 144, 144, 22, 22,
                    new ECBlocks(new ECBlock(8, 156),
                                 new ECBlock(2, 155))),
      new QrVersion(25, 8, 18, 6, 16,
                    new ECBlocks(7, new ECBlock(1, 5))),
      new QrVersion(26, 8, 32, 6, 14,
                    new ECBlocks(11, new ECBlock(1, 10))),
      new QrVersion(27, 12, 26, 10, 24,
                    new ECBlocks(14, new ECBlock(1, 16))),
      new QrVersion(28, 12, 36, 10, 16,
                    new ECBlocks(18, new ECBlock(1, 22))),
      new QrVersion(29, 16, 36, 14, 16,
                    new ECBlocks(24, new ECBlock(1, 32))),
      new QrVersion(30, 16, 48, 14, 22,
                    new ECBlocks(28, new ECBlock(1, 49)))};
  }
}
