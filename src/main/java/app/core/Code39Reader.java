/*
 * Decodes one row of a one-dimensional barcode image as Code 39 text. decodeRow walks the row's
 * runs of bars and spaces, keeping the last nine run widths in counters. It turns each nine-run
 * window into a bit pattern with computePatternBits until the start sentinel appears with enough
 * quiet space before it. It then reads characters until the sentinel comes back, checks the quiet
 * space after it, optionally verifies and strips a modulo-43 check character, and returns the text
 * with the centres of the start and stop patterns as result points. The counters and result
 * buffers are instance fields reused by every call.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>A reader for Code 39 barcodes that can optionally verify a trailing check digit.
 * It does not decode "extended 39".</p>
 */
public final class Code39Reader extends OneDimensionalReader {

  /**
   * Each character's index in this string is both its checksum value and the position of its
   * pattern in patterns, so reordering either array breaks decoding and checksums alike.
   */
  private static final String calcChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";

  public static final int[] patterns = {
   // 0     1     2     3     4     5     6     7     8     9
    0x034, 0x121, 0x061, 0x160, 0x031, 0x130, 0x070, 0x025, 0x124, 0x064,
   // A     B     C     D     E     F     G     H     I     J
    0x109, 0x049, 0x148, 0x019, 0x118, 0x058, 0x00D, 0x10C, 0x04C, 0x01C,
   // K     L     M     N     O     P     Q     R     S     T
    0x103, 0x043, 0x142, 0x013, 0x112, 0x052, 0x007, 0x106, 0x046, 0x016,
   // U     V     W     X     Y     Z     -     .     SPACE $
    0x181, 0x0C1, 0x1C0, 0x091, 0x190, 0x0D0, 0x085, 0x184, 0x0C4, 0x0A8,
   // /     +     %
    0x0A2, 0x08A, 0x02A
  };

  public final boolean usingChecksum;
  public final StringBuilder result;
  /**
   * Holds nine run widths, alternating bar and space, which is one character; it is passed to
   * recordPattern before each character is decoded.
   */
  public final int[] counters;

  /**
   * Creates a reader that can be configured to check the last character as a check digit.
   * It will not decode "extended 39" format.
   * 
   * @param usingCheckDigit if true, treat the last data character as a check digit, not
   * data, and verify that the checksum passes.
   */
  public Code39Reader(boolean usingCheckDigit) {
    usingChecksum = usingCheckDigit;
    result = new StringBuilder(20);
    counters = new int[9];
  }

  @Override
  public final Result decodeRow(int rowNumber,
                          BitArrayInput row,
                          Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    final int[] counters = this.counters;
    // Both reused buffers are reset here, so nothing from a previous row carries into this one.
    Arrays.fill(counters, 0);
    final StringBuilder result = this.result;
    result.setLength(0);

    int end = row.size;
    // Scanning starts at the first set bit, and isWhite false means the first run counted is a
    // bar.
    int rowOffset = row.getNextSet(0);
    boolean isWhite = false;

    int counterPosition = 0;
    int patternStart = rowOffset;
    for (int x = rowOffset; x < end; x++) {
      // A pixel of the current colour lengthens the current run; any other pixel closes it and
      // starts the next run.
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        // Only when all nine slots are filled is the window tested; otherwise the next slot is
        // used.
        if (counterPosition == counters.length - 1) {
          if (computePatternBits(counters) == 0x94) {

            // Look for whitespace before start pattern, >= 50% of width of start pattern
            // We make an exception if the whitespace is the first thing in the row
            int winStart = Math.max(0, patternStart - (x - patternStart) / 2);
            // For example patternStart 40 and x 64 give a 24-pixel pattern, so the window checked
            // runs from 28 up to 40; Math.max keeps it from going below 0 at the row's left edge.
            if (row.isRange(winStart, patternStart)) {
              int[] finalCounters = new int[] {patternStart, x};
              // Reading starts at the first bar after the start pattern, so the start sentinel
              // never enters result.
              int nextStart = row.getNextSet(finalCounters[1]);
              // Now read the data. Terminate at the first sentinel character
              int patternEnd = row.size;
              int lastStart = nextStart;

              while (true) {
                recordPattern(nextStart, row, counters);
                final int pattern = computePatternBits(counters);
                // A window without exactly three acceptable wide runs ends this row's attempt
                // instead of resuming the search.
                if (pattern < 0) {
                  throw NotFoundException.getNotFoundInstance();
                }
                // Decode character; a pattern outside the table is only accepted as the '*' sentinel
                char decodedChar = '*';
                int i = 0;
                for (; i < patterns.length; i++) {
                  if (patterns[i] == pattern) {
                    decodedChar = calcChars.charAt(i);
                    break;
                  }
                }
                if (i == patterns.length && pattern != 0x94) {
                  throw NotFoundException.getNotFoundInstance();
                }
                result.append(decodedChar);

                // lastStart keeps the start of the character just read, so after the loop it marks
                // where the stop pattern begins.
                lastStart = nextStart;
                final int counterLength = counters.length;
                // Summing the nine widths moves past this character, and getNextSet then skips the
                // gap between characters.
                for (int x1 = 0; x1 < counterLength; x1++) {
                  nextStart += counters[x1];
                }
                nextStart = row.getNextSet(nextStart);

                if (decodedChar == '*') {
                  // The stop sentinel was appended like any other character, so it is dropped
                  // before leaving the loop.
                  result.setLength(result.length() - 1);
                  break;
                }
              }

              // Require whitespace after the stop pattern of at least half its width,
              // unless no further bar follows it in the row
              int l = 0;
              int last = nextStart;
              for (int x1 = 0, length = counters.length; x1 < length; x1++) {
                int value = counters[x1];
                l += value;
              }
              // l is the stop pattern's width and last - lastStart - l the space after it; for
              // lastStart 100, l 24 and last 130 the gap is 6, and 12 < 24 rejects the row. The
              // check is skipped when last equals the row size.
              if (last != patternEnd && ((last - lastStart - l) << 1) < l) {
                throw NotFoundException.getNotFoundInstance();
              }
              
              if (usingChecksum && result.length() > 0) {
                // The last character is the check digit: the sum of the other values modulo 43
                int max = result.length() - 1;
                int total = 0;
                for (int i = 0; i < max; i++) {
                  total += calcChars.indexOf(result.charAt(i));
                }
                // With result "123", total is 1 + 2 = 3 and calcChars.charAt(3) is '3', so the
                // check passes and result is cut to "12".
                if (result.charAt(max) != calcChars.charAt(total % 43)) {
                  throw ChecksumException.getChecksumInstance();
                }
                result.setLength(max);
              }
              if (result.length() == 0) {
                // false positive
                throw NotFoundException.getNotFoundInstance();
              }

              String resultString = result.toString();
  
              // left is the middle of the start pattern and right the middle of the stop pattern,
              // both on this row.
              float left = (float) (finalCounters[1] + finalCounters[0]) / 2.0f;
              float right = l / 2.0f + lastStart;
  
              BarcodeFormat format = BarcodeFormat.CODE_39;
              return new Result(resultString,
                  null,
                  new ResultPoint[] { new ResultPoint(left, (float) rowNumber), new ResultPoint(right, (float) rowNumber) },
                  format);
            }
          }
          // Not a start: the window slides by one bar and one space, patternStart moves past them,
          // and the seven remaining widths shift down, leaving slot 7 for the run that begins at
          // x.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The pixel at x is the first of the new run, so its count starts at 1 before the colour
        // flips.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }

    // Reached when no start sentinel with enough quiet space before it appears anywhere in the
    // row.
    throw NotFoundException.getNotFoundInstance();
  }


    /**
     * Finds the smallest width threshold that leaves exactly three runs wider than it and returns
     * those runs as bits, the first counter being the highest bit. For {1,1,3,1,3,1,1,3,1} the
     * threshold is 1, and the 3s at indices 2, 4 and 7 set bits 6, 4 and 1, giving 0x52. More than
     * three wide runs raise the threshold and loop again.
     */
    public static int computePatternBits(int[] counters) {
        final int numCounters = counters.length;
        int maxNarrowWidth = 0;
        while (true) {
            // Find the min value > current min value.
            int minValue = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minValue && counter > maxNarrowWidth) {
                    minValue = counter;
                }
            }
            maxNarrowWidth = minValue;
            int total = 0;
            int pattern = 0;
            int totalUndecodedWidth = 0;
            for (int i = 0; i < numCounters; i++) {
                final int counter = counters[i];
                if (counter > maxNarrowWidth) {
                    pattern |= 1 << (numCounters - 1 - i);
                    total++;
                    totalUndecodedWidth += counter;
                }
            }
            if (total == 3) {
                // Found 3 wide bars.
                // No single wide bar may take half or more of the total wide width, else this is not a valid pattern.
                for (int i = 0; i < numCounters && total > 0; i++) {
                    final int counter = counters[i];
                    if (counter > maxNarrowWidth) {
                        total--;
                        // Each wide run must be under half the summed wide width: widths 3, 3, 3
                        // total 9 and 6 < 9 passes, while 3, 3, 9 total 15 and 18 >= 15 fails.
                        if ((counter << 1) >= totalUndecodedWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            } else if (total <= 3) {
                return -1;
            }
        }
    }
}
