/*
 * Decodes one Codabar symbol from a single row of pixels. decodeRow turns the row into run lengths
 * in counters. It then looks for a bar where patternToIndex reads a start/stop character with
 * enough quiet space before it, and reads a character every eight runs until a second start/stop
 * character or the end of the row. The run widths are checked against narrow and wide ranges, the
 * indices are mapped to ALPHABET, and the text is returned with its left and right x positions.
 * counters, counterLength and decodedText are reused across calls, so an instance handles one row
 * at a time.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends OneDimensionalReader {
   public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
   /**
    * One seven-bit mask per ALPHABET entry at the same index; patternToIndex sets a bit for each
    * wide element, with the first element as the highest bit (64) and the last as the lowest (1).
    */
   public static final int[] CHAR_ENCODINGS = new int[]{3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};
   public static final char[] START_STOP_CHARS = new char[]{'A', 'B', 'C', 'D'};
   public final StringBuilder decodedText;
   /**
    * Run lengths of the current row; index 0 holds a zero-length run, odd indices hold bars and
    * even indices hold spaces. The array doubles whenever counterLength reaches its length, so
    * counters[counterLength] can always be written.
    */
   public int[] counters = new int[80];
   public int counterLength = 0;

   /**
    * Linear search; a null array gives false.
    */
   public static boolean containsChar(char[] array, char key) {
      if(array != null) {
         int length = array.length;

         for(int i = 0; i < length; ++i) {
            if(array[i] == key) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final Result decodeRow(int rowNumber, BitArrayInput row, Map<DecodeHintType, ?> hints) throws NotFoundException {
      // Both are reset because they carry over from the previous row.
      Arrays.fill(this.counters, 0);
      this.counterLength = 0;
      int start = row.getNextSet(0);
      int end = row.size;
      if(start >= end) {
         throw NotFoundException.getNotFoundInstance();
      }

      // run lengths of alternating white and black modules
      int count = 0;
      boolean isWhite = true;
      for(int i = start; i < end; ++i) {
         // The first bit is set, so the first pass takes the else branch and records a zero-length
         // white run at index 0; from then on bars land at odd indices.
         if(row.get(i) != isWhite) {
            ++count;
         } else {
            this.counters[this.counterLength] = count;
            ++this.counterLength;
            if(this.counterLength >= this.counters.length) {
               int[] grown = new int[this.counterLength << 1];
               System.arraycopy(this.counters, 0, grown, 0, this.counterLength);
               this.counters = grown;
            }

            isWhite = !isWhite;
            count = 1;
         }
      }

      // The last run has no colour change after it, so it is appended here; the same growth step
      // keeps the next slot writable.
      this.counters[this.counterLength] = count;
      ++this.counterLength;
      if(this.counterLength >= this.counters.length) {
         int[] grown = new int[this.counterLength << 1];
         System.arraycopy(this.counters, 0, grown, 0, this.counterLength);
         this.counters = grown;
      }

      // Characters begin on a bar, so only odd offsets are tried, each as a possible start
      // character.
      for(int startOffset = 1; startOffset < this.counterLength; startOffset += 2) {
         int charOffset = patternToIndex(startOffset);
         if(charOffset != -1 && containsChar(START_STOP_CHARS, ALPHABET[charOffset])) {
            int patternSize = 0;
            for(int i = startOffset; i < startOffset + 7; ++i) {
               patternSize += this.counters[i];
            }

            // the start character needs a quiet zone of at least half its width in front of it
            if(startOffset == 1 || this.counters[startOffset - 1] >= patternSize / 2) {
               // Until the mapping step further down, decodedText holds raw ALPHABET indices
               // stored as chars.
               this.decodedText.setLength(0);
               int nextStart = startOffset;

               while(true) {
                  int index = patternToIndex(nextStart);
                  if(index == -1) {
                     // An unreadable character after a valid start ends the whole row; no later
                     // start offset is tried.
                     throw NotFoundException.getNotFoundInstance();
                  }

                  this.decodedText.append((char)index);
                  // Seven elements plus the inter-character space, so the next character starts
                  // eight runs on.
                  int afterChar = nextStart + 8;
                  // Stops at a start/stop character other than the first, or when no full
                  // character plus gap fits in the remaining runs.
                  if(this.decodedText.length() > 1 && containsChar(START_STOP_CHARS, ALPHABET[index]) || afterChar >= this.counterLength) {
                     int stopEnd = nextStart + 7;
                     int trailingWhitespace = this.counters[stopEnd];
                     int lastPatternSize = 0;
                     // afterChar - 8 to afterChar - 2 is nextStart to nextStart + 6, the last
                     // character's seven elements.
                     for(int i = -8; i < -1; ++i) {
                        lastPatternSize += this.counters[afterChar + i];
                     }

                     // At the end of the row no trailing space is needed; otherwise the space
                     // after the stop character must be at least half its width.
                     if(afterChar < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // sizes and counts per category: narrow/wide crossed with bar/space
                     int[] sizes = new int[]{0, 0, 0, 0};
                     int[] counts = new int[]{0, 0, 0, 0};
                     int lastIndex = this.decodedText.length() - 1;
                     int pos = startOffset;
                     int charIndex = 0;

                     while(true) {
                        int pattern = CHAR_ENCODINGS[this.decodedText.charAt(charIndex)];
                        for(int j = 6; j >= 0; --j) {
                           // Category 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a
                           // wide space; j runs backwards so the mask's lowest bit matches element
                           // 6.
                           int category = (j & 1) + ((pattern & 1) << 1);
                           sizes[category] += this.counters[pos + j];
                           ++counts[category];
                           pattern >>= 1;
                        }

                        if(charIndex >= lastIndex) {
                           break;
                        }

                        pos += 8;
                        ++charIndex;
                     }

                     float[] maxes = new float[4];
                     float[] mins = new float[4];
                     for(int i = 0; i < 2; ++i) {
                        mins[i] = 0.0F;
                        float narrowAverage = (float)sizes[i] / (float)counts[i];
                        float wideSize = (float)sizes[i + 2];
                        float wideCount = (float)counts[i + 2];
                        // The narrow ceiling and the wide floor are both the midpoint of the two
                        // averages, and the wide ceiling is twice the wide sum plus 1.5, over the
                        // wide count. Example: narrow bars summing 20 over 10 and wide bars 30
                        // over 6 give averages 2 and 5, a boundary of 3.5 and a wide ceiling of
                        // (60 + 1.5) / 6 = 10.25.
                        maxes[i] = mins[i + 2] = (wideSize / wideCount + narrowAverage) / 2.0F;
                        maxes[i + 2] = (wideSize * 2.0F + 1.5F) / wideCount;
                     }

                     pos = startOffset;
                     charIndex = 0;
                     while(true) {
                        int pattern = CHAR_ENCODINGS[this.decodedText.charAt(charIndex)];
                        for(int j = 6; j >= 0; --j) {
                           int category = (j & 1) + ((pattern & 1) << 1);
                           float size = (float)this.counters[pos + j];
                           // Any element outside its category's range rejects the row.
                           if(size < mins[category] || size > maxes[category]) {
                              throw NotFoundException.getNotFoundInstance();
                           }

                           pattern >>= 1;
                        }

                        if(charIndex >= lastIndex) {
                           break;
                        }

                        pos += 8;
                        ++charIndex;
                     }

                     for(int i = 0; i < this.decodedText.length(); ++i) {
                        this.decodedText.setCharAt(i, ALPHABET[this.decodedText.charAt(i)]);
                     }

                     if(!containsChar(START_STOP_CHARS, this.decodedText.charAt(0))) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     if(!containsChar(START_STOP_CHARS, this.decodedText.charAt(this.decodedText.length() - 1))) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // At least two data characters must lie between start and stop, so the total
                     // must be four or more.
                     if(this.decodedText.length() <= 3) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // Start and stop characters are stripped unless the hint key is present; the
                     // hint's value is never read.
                     if(hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        this.decodedText.deleteCharAt(this.decodedText.length() - 1);
                        this.decodedText.deleteCharAt(0);
                     }

                     int runningCount = start;
                     // left and right are run-length sums added to the row's first set bit.
                     // right ends at the stop character's last element and leaves out the space
                     // after it.
                     for(int i = 0; i < startOffset; ++i) {
                        runningCount += this.counters[i];
                     }

                     float left = (float)runningCount;
                     for(int i = startOffset; i < stopEnd; ++i) {
                        runningCount += this.counters[i];
                     }

                     float right = (float)runningCount;
                     float y = (float)rowNumber;
                     ResultPoint[] points = new ResultPoint[]{new ResultPoint(left, y), new ResultPoint(right, y)};

                     return new Result(this.decodedText.toString(), (byte[])null, points, BarcodeFormat.CODABAR);
                  }

                  nextStart = afterChar;
               }
            }
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   /**
    * Reads seven runs from position and returns the matching CHAR_ENCODINGS index. It returns -1
    * when fewer than eight runs remain from position or when no mask matches.
    */
   public final int patternToIndex(int position) {
      int end = position + 7;
      if(end >= this.counterLength) {
         return -1;
      }

      int[] theCounters = this.counters;
      int minBar = Integer.MAX_VALUE;
      int maxBar = 0;
      for(int j = position; j < end; j += 2) {
         int current = theCounters[j];
         if(current < minBar) {
            minBar = current;
         }

         if(current > maxBar) {
            maxBar = current;
         }
      }

      // Bars and spaces get separate thresholds, each halfway between their own narrowest and
      // widest run; when all spaces are equal, none counts as wide.
      int thresholdBar = (minBar + maxBar) / 2;
      int minSpace = Integer.MAX_VALUE;
      int maxSpace = 0;
      for(int j = position + 1; j < end; j += 2) {
         int current = theCounters[j];
         if(current < minSpace) {
            minSpace = current;
         }

         if(current > maxSpace) {
            maxSpace = current;
         }
      }

      int thresholdSpace = (minSpace + maxSpace) / 2;
      int bitmask = 128;
      int pattern = 0;
      // bitmask shifts before each test, so element 0 maps to 64 and element 6 to 1. Example: bars
      // 2,2,6,2 and spaces 2,2,2 give thresholds 4 and 2; only the bar at i = 4 exceeds its
      // threshold, so pattern is 4.
      for(int i = 0; i < 7; ++i) {
         int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
         bitmask >>= 1;
         if(theCounters[position + i] > threshold) {
            pattern |= bitmask;
         }
      }

      for(int i = 0; i < CHAR_ENCODINGS.length; ++i) {
         if(CHAR_ENCODINGS[i] == pattern) {
            return i;
         }
      }

      return -1;
   }

   public CodabarReader() {
      // Twenty chars of starting capacity; the builder grows for longer symbols.
      this.decodedText = new StringBuilder(20);
   }
}
