/*
 * Decodes one scanned row of a Code 93 barcode into text. decodeRow finds the start asterisk with
 * findAsteriskPattern, then reads one six-run character after another until the stop asterisk
 * appears. Each character goes through toPattern to become a bar/space bit pattern and through
 * patternToChar to become a symbol. It then checks that a termination bar follows, verifies and
 * strips the two check symbols, and expands shift pairs with decodeExtended. The counters and
 * decodedText buffers are instance state that every call reuses, so one instance must not decode
 * two rows at once.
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

public final class Code93Reader extends OneDimensionalReader {
  // Note that 'abcd' are dummy characters in place of control characters.
  public static final char[] ALPHABET =
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
  /**
   * These represent the encodings of characters, as patterns of bars and spaces.
   * The 9 least-significant bits of each int are the character's modules,
   * with 1s representing bar modules and 0s representing space modules.
   */
  public static final int[] CHARACTER_ENCODINGS = {
      0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, // 0-9
      0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134, // A-J
      0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, // K-T
      0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A, 0x12E, 0x1D4, 0x1D2, 0x1CA, // U-$
      0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E, // /-*
  };
  /**
   * ALPHABET and CHARACTER_ENCODINGS are parallel: the encoding at index i is the symbol
   * ALPHABET[i], so index 47 is the asterisk used as the start and stop guard.
   */
  public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];

  public final StringBuilder decodedText;
  public final int[] counters;

  public Code93Reader() {
    decodedText = new StringBuilder(20);
    counters = new int[6];
  }

  @Override
  public final Result decodeRow(int rowNumber, BitArrayInput row, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // start holds where the start asterisk begins and the position just past it; getNextSet skips
    // any gap to the first bar of the first data character.
    int[] start = findAsteriskPattern(row);
    int nextStart = row.getNextSet(start[1]);
    int end = row.size;

    int[] theCounters = counters;
    Arrays.fill(theCounters, 0);
    StringBuilder result = decodedText;
    result.setLength(0);

    char decodedChar;
    int lastStart;
    do {
      OneDimensionalReader.recordPattern(nextStart, row, theCounters);
      int pattern = toPattern(theCounters);
      // -1 from toPattern means some run scaled to 0 or to more than 4 modules, so the row is
      // rejected.
      if (pattern < 0) {
        throw NotFoundException.getNotFoundInstance();
      }
      decodedChar = patternToChar(pattern);
      result.append(decodedChar);
      // When the loop ends, lastStart is where the stop asterisk begins.
      lastStart = nextStart;
      // Adding the six run widths moves past this character; getNextSet then skips to the next
      // bar.
      for (int counter : theCounters) {
        nextStart += counter;
      }
      nextStart = row.getNextSet(nextStart);
    } while (decodedChar != '*');
    result.deleteCharAt(result.length() - 1); // remove asterisk

    // Should be at least one more black module
    int lastPatternSize = 0;
    // theCounters still holds the stop asterisk's runs, so this sum is its width, used for the
    // right end point.
    for (int counter : theCounters) {
      lastPatternSize += counter;
    }
    if (nextStart == end || !row.get(nextStart)) {
      throw NotFoundException.getNotFoundInstance();
    }

    if (result.length() < 2) {
      // false positive -- need at least 2 checksum digits
      throw NotFoundException.getNotFoundInstance();
    }

    checkChecksums(result);
    // Remove checksum digits
    result.setLength(result.length() - 2);

    String resultString = decodeExtended(result);

    // End points sit mid-guard: start {10, 19} gives left 14.5, and a stop asterisk at 200 with
    // width 18 gives right 209.
    float left = (start[1] + start[0]) / 2.0f;
    float right = lastStart + lastPatternSize / 2.0f;
    return new Result(
        resultString,
        null,
            new ResultPoint[] {
            new ResultPoint(left, (float) rowNumber),
            new ResultPoint(right, (float) rowNumber),
          },
        BarcodeFormat.CODE_93);
  }

  private int[] findAsteriskPattern(BitArrayInput row) throws NotFoundException {
    int width = row.size;
    int rowOffset = row.getNextSet(0);

    Arrays.fill(counters, 0);
    int[] theCounters = counters;
    int patternStart = rowOffset;
    boolean isWhite = false;
    int patternLength = theCounters.length;

    int counterPosition = 0;
    for (int i = rowOffset; i < width; i++) {
      if (row.get(i) != isWhite) {
        theCounters[counterPosition]++;
      } else {
        // With six runs complete, the window is tested. If it is not the asterisk, the first bar
        // and space are dropped and the other four runs shift down. Counting continues in slot 4,
        // so the window always starts on a bar.
        if (counterPosition == patternLength - 1) {
          if (toPattern(theCounters) == ASTERISK_ENCODING) {
            return new int[] {patternStart, i};
          }
          patternStart += theCounters[0] + theCounters[1];
          System.arraycopy(theCounters, 2, theCounters, 0, patternLength - 2);
          theCounters[patternLength - 2] = 0;
          theCounters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        theCounters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Scales the run widths to modules out of 9 and emits them as bits, bars as 1s and spaces as 0s.
   * For example {4,2,2,2,4,4} sums to 18 and scales to 2,1,1,1,2,2, which gives binary 110101100.
   */
  public static int toPattern(int[] theCounters) {
    int max = theCounters.length;
    int sum = 0;
    for (int counter : theCounters) {
      sum += counter;
    }
    int pattern = 0;
    for (int i = 0; i < max; i++) {
      // An all-zero array gives 0/0, which rounds to 0, so the method returns -1.
      int scaled = Math.round(theCounters[i] * 9.0f / sum);
      if (scaled <= 0 || scaled > 4) {
        return -1;
      }
      if ((i & 0x01) == 0) {
        for (int j = 0; j < scaled; j++) {
          pattern = (pattern << 1) | 0x01;
        }
      } else {
        pattern <<= scaled;
      }
    }
    return pattern;
  }

  /**
   * A pattern not found in CHARACTER_ENCODINGS rejects the whole row.
   */
  private static char patternToChar(int pattern) throws NotFoundException {
    for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
      if (CHARACTER_ENCODINGS[i] == pattern) {
        return ALPHABET[i];
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Each dummy symbol a to d consumes the symbol after it and yields one character; other symbols
   * are copied unchanged. A shift as the final symbol, or one followed by a symbol outside its
   * range, is a format error.
   */
  private static String decodeExtended(CharSequence encoded) throws FormatException {
    int length = encoded.length();
    StringBuilder decoded = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      char c = encoded.charAt(i);
      if (c >= 'a' && c <= 'd') {
        if (i >= length - 1) {
          throw FormatException.getFormatInstance();
        }
        char next = encoded.charAt(i+1);
        // Every case either assigns decodedChar or throws, so '\0' is never appended.
        char decodedChar = '\0';
        switch (c) {
          case 'd':
            // +A to +Z map to a to z
            if (next >= 'A' && next <= 'Z') {
              decodedChar = (char) (next + 32);
            } else {
              throw FormatException.getFormatInstance();
            }
            break;
          case 'a':
            // $A to $Z map to control codes SH to SB
            if (next >= 'A' && next <= 'Z') {
              decodedChar = (char) (next - 64);
            } else {
              throw FormatException.getFormatInstance();
            }
            break;
          case 'b':
            if (next >= 'A' && next <= 'E') {
              // %A to %E map to control codes ESC to US
              decodedChar = (char) (next - 38);
            } else if (next >= 'F' && next <= 'J') {
              // %F to %J map to ; < = > ?
              decodedChar = (char) (next - 11);
            } else if (next >= 'K' && next <= 'O') {
              // %K to %O map to [ \ ] ^ _
              decodedChar = (char) (next + 16);
            } else if (next >= 'P' && next <= 'S') {
              // %P to %S map to { | } ~
              decodedChar = (char) (next + 43);
            } else if (next >= 'T' && next <= 'Z') {
              // %T to %Z all map to DEL (127)
              decodedChar = 127;
            } else {
              throw FormatException.getFormatInstance();
            }
            break;
          case 'c':
            // /A to /O map to ! to / and /Z maps to :
            if (next >= 'A' && next <= 'O') {
              decodedChar = (char) (next - 32);
            } else if (next == 'Z') {
              decodedChar = ':';
            } else {
              throw FormatException.getFormatInstance();
            }
            break;
        }
        decoded.append(decodedChar);
        // bump up i again since we read two characters
        i++;
      } else {
        decoded.append(c);
      }
    }
    return decoded.toString();
  }

  /**
   * The first check symbol covers the data with weights up to 20. The second covers the data plus
   * the first check symbol, with weights up to 15.
   */
  private static void checkChecksums(CharSequence result) throws ChecksumException {
    int length = result.length();
    checkOneChecksum(result, length - 2, 20);
    checkOneChecksum(result, length - 1, 15);
  }

  /**
   * Weights start at 1 next to the check position, rise leftward and wrap to 1 after weightMax.
   * For example "113" passes: 1×1 = 1 matches '1', then 1×1 + 2×1 = 3 matches '3'.
   */
  public static void checkOneChecksum(CharSequence result, int checkPosition, int weightMax)
      throws ChecksumException {
    int weight = 1;
    int total = 0;
    for (int i = checkPosition - 1; i >= 0; i--) {
      total += weight * "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i));
      weight++;
      if (weight > weightMax) {
        weight = 1;
      }
    }
    if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
      throw ChecksumException.getChecksumInstance();
    }
  }

}
