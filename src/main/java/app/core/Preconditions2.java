/*
 * Collects unrelated static helpers: a size-capped text log, argument and null checks, a
 * media-browse paging comparison, a lifecycle-bound Rx transformer, an image downsampling
 * calculator, a perspective grid sampler and a stream skipper. The two logging methods share the
 * static logDirectory, logFileName and logHeader fields. Both name and header must be set to
 * non-blank values before anything is written, or appendLog quietly does nothing. Both logging
 * methods are synchronized on the class, so concurrent callers cannot interleave records. The
 * instance methods satisfy two interfaces: a no-op completion callback and a supplier of a new
 * concurrent sorted map on every call.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.gson.internal.$Gson$Types;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.Symbol;

public class Preconditions2 implements Supplier2, OnCompleteListener3 {
   public static String logDirectory = "";
   public static String logFileName = "";
   public static String logHeader = "";
   /**
    * The new record's character count plus the current file length in bytes is compared against
    * this value; anything larger restarts the file with only the new record.
    */
   private static final int MAX_LOG_FILE_SIZE = 51200;
   public static Application application;
   public static Class fallbackClass;
   public static Class targetClass;
   public static final Symbol conditionFalse = new Symbol("CONDITION_FALSE");

   /**
    * Turns the stack trace into a single entry (an empty string for null) and passes it to
    * appendLog. A trace contains newlines, so the record spans several lines.
    */
   public static synchronized void logException(Throwable e) {
      ArrayList logs = new ArrayList();
      String trace;
      if (e != null) {
         StringWriter writer = new StringWriter();
         e.printStackTrace(new PrintWriter(writer));
         trace = writer.toString();
      } else {
         trace = "";
      }
      logs.add(trace);
      Preconditions2.appendLog(logs);
   }

   /**
    * Builds one record as header, then each entry prefixed with ", ", then a newline; header "H"
    * with entries "a" and "b" gives "H, a, b\n". Every entry is cast to String before the try
    * block, so any other element type throws out of this method.
    */
   public static synchronized void appendLog(ArrayList logs) {
      // A blank file name or header turns logging off entirely.
      if (CodecUtils.isBlank(logFileName) || CodecUtils.isBlank(logHeader)) {
         return;
      }
      StringBuffer buffer = new StringBuffer();
      buffer.append(logHeader);
      int size = logs.size();
      int index = 0;
      while (index < size) {
         Object entry = logs.get(index);
         index++;
         buffer.append(", " + (String) entry);
      }
      buffer.append("\n");
      // Failures creating the directory or file, or writing to it, are caught below and dropped.
      try {
         File directory = new File(logDirectory);
         if (!directory.exists()) {
            directory.mkdirs();
         }
         File file = new File(logDirectory, logFileName);
         if (!file.exists()) {
            file.createNewFile();
         }
         long length = file.length();
         Writer writer;
         // Append while the file stays within the size limit, otherwise start it over
         if (buffer.length() + length <= MAX_LOG_FILE_SIZE) {
            writer = new FileWriter(file, true);
         } else {
            // Opening without the append flag truncates the file. For example, a 51000-byte file
            // plus a 300-character record gives 51300, which is over the cap, so the file ends up
            // holding just this record.
            writer = new FileWriter(file);
         }
         writer.write(buffer.toString());
         writer.flush();
         writer.close();
      } catch (Exception e) {
         // Logging failures are ignored
      }
   }

   /**
    * Read-only media ("mounted_ro") also counts as mounted, so a true result does not mean the
    * storage is writable.
    */
   public static boolean isExternalStorageMounted() {
      String state = Environment.getExternalStorageState();
      if (state != null && state.length() > 0 && (state.equals("mounted") || state.equals("mounted_ro")) && Environment.getExternalStorageDirectory() != null) {
         return true;
      }
      return false;
   }

   /**
    * Compares only the PAGE and PAGE_SIZE extras and ignores every other key. A missing key reads
    * as -1, and a null bundle behaves like one with both keys missing, so null and an empty bundle
    * compare equal.
    */
   public static boolean areSameOptions(Bundle b1, Bundle b2) {
      if (b1 == b2) {
         return true;
      }
      int page1;
      int pageSize1;
      int page2;
      int pageSize2;
      // The non-null bundle's values can go into the first pair because the result is a symmetric
      // equality test.
      if (b1 == null) {
         page1 = b2.getInt("android.media.browse.extra.PAGE", -1);
         pageSize1 = b2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
         page2 = -1;
         pageSize2 = -1;
      } else if (b2 == null) {
         page1 = b1.getInt("android.media.browse.extra.PAGE", -1);
         pageSize1 = b1.getInt("android.media.browse.extra.PAGE_SIZE", -1);
         page2 = -1;
         pageSize2 = -1;
      } else {
         page1 = b1.getInt("android.media.browse.extra.PAGE", -1);
         pageSize1 = b1.getInt("android.media.browse.extra.PAGE_SIZE", -1);
         page2 = b2.getInt("android.media.browse.extra.PAGE", -1);
         pageSize2 = b2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
      }
      return page1 == page2 && pageSize1 == pageSize2;
   }

   /**
    * The first lifecycle event is mapped through event, and that value is combined by BiFunction2
    * with each later event. Errors are replaced by RESUME_ON_ERROR, and the stream is filtered by
    * SHOULD_COMPLETE before being wrapped.
    */
   public static LifecycleTransformer bindLifecycle(Observable lifecycle, Function event) {
      if (lifecycle == null) {
         throw new NullPointerException("lifecycle == null");
      }
      // share() lets the take(1) and skip(1) branches run off a single upstream subscription
      // instead of subscribing twice.
      final Observable shared = lifecycle.share();
      final Observable newBagS = Observable.combineLatest(shared.take(1L).map(event), shared.skip(1L), new BiFunction2());
      final Observable unbinding = newBagS.onErrorReturn(LifecycleFunctions.RESUME_ON_ERROR).filter(LifecycleFunctions.SHOULD_COMPLETE);
      return new LifecycleTransformer<>(unbinding);
   }

   public static void checkArgument(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * The type argument becomes the exception message.
    */
   public static void checkArgument(String type, boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException(type);
      }
   }

   public static void checkState(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }

   public static void checkNotNull(Object t, String message) {
      checkNotNullWithMessage(t, message);
   }

   public static String nullToEmpty(String text) {
      return text == null ? "" : text;
   }

   /**
    * logError, handleException, handleThrowable and reportException are the catch-block
    * handlers of their callers: the failure is logged and the caller goes on.
    */
   public static void logError(Throwable th) {
      Log.w("Preconditions2", "caught", th);
   }

   public static void handleException(Throwable th) {
      logError(th);
   }

   public static void handleThrowable(Throwable th) {
      logError(th);
   }

   public static void reportException(Throwable th) {
      logError(th);
   }

   /** The class behind a type: List for List<String>, String[] for a generic array of String. */
   public static Class rawType(Type type) {
      return $Gson$Types.getRawType(type);
   }

   /** Closing a coroutine scope cancels the job of its context (a null cause: plain cancel). */
   public static void closeFinally(CoroutineContext context, Throwable cause) {
      JobKt.cancel(context, cause == null ? null : cause instanceof CancellationException ? (CancellationException) cause : new CancellationException(cause.getMessage()));
   }

   public static void playTogether(AnimatorSet animatorSet, ArrayList<Animator> animators) {
      AnimatorSetCompat.playTogether(animatorSet, animators);
   }

   public static void removeMessages(int what, Handler handler) {
      if (handler != null) {
         handler.removeMessages(what);
      }
   }

   public static void removeAllMessages(Handler handler) {
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
      }
   }

   public static void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
      if (handler != null) {
         handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
      }
   }

   /** A resumed coroutine's state as a Result value: a throwable becomes a failure, anything else stays the value. */
   public static Object resolveState(Object state) {
      return state instanceof Throwable ? kotlin.ResultKt.createFailure((Throwable) state) : state;
   }

   public static void checkNotNull(Object t) {
      checkNotNullWithMessage(t, "Argument must not be null");
   }

   public static void checkNotNullWithMessage(Object t, String type) {
      if (t == null) {
         throw new NullPointerException(type);
      }
   }

   // Picks a sample size so that the decoded image roughly fits a 300x300 target and the size limit
   public static final int calculateInSampleSize(RotationOptions imageFormat, ResizeOptions resizeOptions, EncodedImage encodedImage, int maxBitmapSize) {
      // An invalid image always gets a sample size of 1, meaning no downsampling.
      if (!EncodedImage.isValid(encodedImage)) {
         return 1;
      }
      if (!EncodedImage.isValid(encodedImage)) {
         throw new IllegalStateException("Check failed.");
      }
      float ratio = 1.0F;
      // Without resize options, or with an unknown width or height, ratio stays 1.0 and only the
      // size cap loop below can raise the sample size.
      if (resizeOptions != null) {
         if (encodedImage.getWidth() != 0) {
            if (encodedImage.getHeight() != 0) {
               int rotationAngle = encodedImage.getRotationAngle();
               if (rotationAngle != 0 && rotationAngle != 90 && rotationAngle != 180 && rotationAngle != 270) {
                  throw new IllegalStateException("Check failed.");
               }

               // At 90 or 270 degrees width and height are swapped, so the ratios match the image
               // as displayed.
               boolean swap = rotationAngle == 90 || rotationAngle == 270;
               int imageWidth;
               if (swap) {
                  imageWidth = encodedImage.getHeight();
               } else {
                  imageWidth = encodedImage.getWidth();
               }
               int imageHeight;
               if (swap) {
                  imageHeight = encodedImage.getWidth();
               } else {
                  imageHeight = encodedImage.getHeight();
               }
               float widthRatio = 300.0F / (float) imageWidth;
               float heightRatio = 300.0F / (float) imageHeight;
               float maxRatio;
               // The larger ratio wins, so the image's shorter side is the one that fits 300. For
               // example, 1200x600 gives 0.25 and 0.5, and the ratio becomes 0.5.
               if (widthRatio < heightRatio) {
                  maxRatio = heightRatio;
               } else {
                  maxRatio = widthRatio;
               }

               Object[] args = new Object[]{300, 300, imageWidth, imageHeight, widthRatio, heightRatio, maxRatio};
               if (LogUtil.logger.isCompatibleVersion(2)) {
                  AppUtils2.logUnknown(2, "DownsampleUtil", String.format((Locale) null, "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f", args));
               }

               ratio = maxRatio;
            }
         }
      }

      int sampleSize = 1;
      if (encodedImage.getImageFormat() == DefaultImageFormats.JPEG) {
         // Power-of-two sample sizes
         if (!(ratio > 0.6666667F)) {
            sampleSize = 2;
            while (true) {
               int nextSampleSize = sampleSize * 2;
               double intervalLength = 1.0 / nextSampleSize;
               if (0.33333334F * intervalLength + intervalLength <= ratio) {
                  break;
               }
               sampleSize = nextSampleSize;
            }
         }
      } else if (!(ratio > 0.6666667F)) {
         // The loop stops at the first candidate c where 1/c + (1/3)/(c²−c) is at most the ratio,
         // and returns c−1. For example, with ratio 0.5, c=2 gives 0.667 and c=3 gives 0.389, so
         // the result is 2.
         int candidate = 2;
         while (true) {
            double value = candidate;
            if (1.0 / (Math.pow(value, 2.0) - value) * 0.33333334F + 1.0 / value <= ratio) {
               sampleSize = candidate - 1;
               break;
            }
            candidate++;
         }
      }

      int height = encodedImage.getHeight();
      int maxDimension = Math.max(height, encodedImage.getWidth());
      // The cap is 2048 when resize options are given, otherwise the caller's maxBitmapSize. The
      // sample size grows until the longest side, using integer division, fits. For example, a
      // 5000px JPEG starting at 1 goes to 2 (2500 still too big) and then to 4 (1250).
      float maxPixels = resizeOptions != null ? 2048.0F : (float) maxBitmapSize;
      while (maxDimension / sampleSize > maxPixels) {
         if (encodedImage.getImageFormat() == DefaultImageFormats.JPEG) {
            sampleSize *= 2;
            continue;
         }
         sampleSize++;
      }
      return sampleSize;
   }

   // Samples the image through the perspective transform into a grid of the given dimensions
   public static BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException {
      // A grid with a non-positive dimension has nothing to sample, so it is reported as not
      // found.
      if (dimensionX <= 0 || dimensionY <= 0) {
         throw NotFoundException.getNotFoundInstance();
      }
      BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
      // Each grid row's points are stored as interleaved x,y pairs, so the array holds
      // 2×dimensionX floats.
      int max = dimensionX * 2;
      float[] points = new float[max];

      for (int y = 0; y < dimensionY; ++y) {
         // Sampling happens at cell centers, which is why 0.5 is added to each index.
         float iValue = (float) y + 0.5F;

         for (int x = 0; x < max; x += 2) {
            points[x] = (float) (x / 2) + 0.5F;
            points[x + 1] = iValue;
         }

         // This is the projective mapping: x' = (a11·x + a21·y + a31) / (a13·x + a23·y + a33),
         // and y' has the same denominator.
         transform.transformPoints(points);

         // Nudge points lying just outside the image back onto its border
         int width = image.getWidth();
         int height = image.getHeight();
         boolean nudged = true;
         // The scan starts at the row's left end and stops at the first point that needed no
         // nudge. Points more than one pixel outside the image fail the row. The (int) cast
         // truncates toward zero, so -0.7 becomes 0 and needs no nudge.
         for (int offset = 0; offset < max && nudged; offset += 2) {
            int x = (int) points[offset];
            int pointY = (int) points[offset + 1];
            if (x < -1 || x > width || pointY < -1 || pointY > height) {
               throw NotFoundException.getNotFoundInstance();
            }
            nudged = false;
            if (x == -1) {
               points[offset] = 0.0F;
               nudged = true;
            } else if (x == width) {
               points[offset] = width - 1;
               nudged = true;
            }
            if (pointY == -1) {
               points[offset + 1] = 0.0F;
               nudged = true;
            } else if (pointY == height) {
               points[offset + 1] = height - 1;
               nudged = true;
            }
         }

         nudged = true;
         // The same scan is repeated from the right end, because either end of a row can sit just
         // past the border.
         for (int offset = max - 2; offset >= 0 && nudged; offset -= 2) {
            int x = (int) points[offset];
            int pointY = (int) points[offset + 1];
            if (x < -1 || x > width || pointY < -1 || pointY > height) {
               throw NotFoundException.getNotFoundInstance();
            }
            nudged = false;
            if (x == -1) {
               points[offset] = 0.0F;
               nudged = true;
            } else if (x == width) {
               points[offset] = width - 1;
               nudged = true;
            }
            if (pointY == -1) {
               points[offset + 1] = 0.0F;
               nudged = true;
            } else if (pointY == height) {
               points[offset + 1] = height - 1;
               nudged = true;
            }
         }

         // Interior points are not bounds-checked in the scans above. Any that fall outside raise
         // an index exception here, which is turned into NotFoundException.
         for (int x = 0; x < max; x += 2) {
            try {
               if (image.get((int) points[x], (int) points[x + 1])) {
                  bits.set(x / 2, y);
               }
            } catch (ArrayIndexOutOfBoundsException e) {
               throw NotFoundException.getNotFoundInstance();
            }
         }
      }

      return bits;
   }

   /**
    * A negative count is rejected and zero returns at once. When skip makes no progress, a single
    * read tells end of stream (return early, without error) from a stall (count one byte as
    * skipped).
    */
   public static void skipFully(InputStream stream, long byteCount) throws IOException {
      if (byteCount >= 0L) {
         long remainingByteCount = byteCount;

         do {
            if (!(remainingByteCount > 0L)) {
               return;
            }

            long skipped = stream.skip(remainingByteCount);
            if (skipped <= 0L) {
               if (stream.read() == -1) {
                  return;
               }

               skipped = 1L;
            }

            remainingByteCount -= skipped;
         } while (true);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public void onComplete() {
   }

   @Override
   public Object get2() {
      // A new map is returned on each call, so callers never share one.
      return new ConcurrentSkipListMap<>();
   }
}
