/*
 * A grab bag of static helpers for log messages, string building, index arithmetic and
 * end-relative list access, plus one instance that plays several callback roles. The instance
 * supplies a CameraX preview surface, applies an animator value as a view's vertical translation,
 * and returns a constant from get(). The helpers share no state, so they can be called in any
 * order from any thread, though the log helpers append to the builders they are given.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;
import com.tencent.smtt.utils.TbsLog;
import com.yuntongxun.plugin.common.common.utils.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class MiscUtils implements Supplier3, Preview.SurfaceProvider, Constants2, AnimatorUpdateDispatcher.UpdateCallback {
   public static void logDebugWithCode(int code, String prefix, String tag) {
      Log.d(tag, (new StringBuilder(prefix)).append(code).toString());
   }

   /**
    * Uses integer division, so the quotient truncates toward zero before the offset is added:
    * index 10, baseValue 2, multiplier 3, offset 1 gives 8 / 3 = 2, then 2 + 1 = 3. A multiplier
    * of 0 throws ArithmeticException.
    */
   public static int computeIndex(int index, int baseValue, int multiplier, int offset) {
      return (index - baseValue) / multiplier + offset;
   }

   /**
    * The instance returned by getInstance() is not kept; the service is looked up through the
    * static getService call.
    */
   public static IProvider getRouterService(Class path) {
      RouterHelper.getInstance();
      return RouterHelper.getService(path);
   }

   /**
    * Offset counts back from the end: offset 1 gives the last element and offset 0 is out of
    * bounds. An offset larger than the size also throws.
    */
   public static Object getFromEnd(int offset, ArrayList list) {
      return list.get(list.size() - offset);
   }

   public static Object getFromEndList(int offset, List list) {
      return list.get(list.size() - offset);
   }

   /**
    * Drops offset characters from the end and starts at startIndex: "abcdef" with startIndex 1 and
    * offset 2 gives "bcd". It throws if the end falls before startIndex.
    */
   public static String substringBefore(int offset, int startIndex, String input) {
      return input.substring(startIndex, input.length() - offset);
   }

   /**
    * Builds the string in the order a, b, value: a="id", b=":", value 7 gives "id:7".
    */
   public static String concatThree(int value, String a, String b) {
      return a + b + value;
   }

   public static String appendCodeAndText(int code, String text, StringBuilder sb) {
      return sb.append(code).append(text).toString();
   }

   public static String appendClassName(Class clazz, StringBuilder sb, String text) {
      return sb.append(clazz.getName()).append(text).toString();
   }

   public static String concat(String a, String b) {
      return a + b;
   }

   public static String appendIntAndChar(StringBuilder sb, int value, char c) {
      return sb.append(value).append(c).toString();
   }

   public static String appendTimestamp(StringBuilder sb, String text) {
      return sb.append(System.currentTimeMillis()).append(text).toString();
   }

   public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }

   public static ArrayList singleList(String s) {
      ArrayList list = new ArrayList();
      list.add(s);
      return list;
   }

   /**
    * Walks the call manager singleton to its call state and returns the scene as an observable, so
    * callers can watch it rather than read it once.
    */
   public static ObservableValue getCallScene(CallManager.Companion companion) {
      return companion.getInstance().getCallState().getScene();
   }

   public static void logDebugWithValue(int value, String prefix, String tag) {
      Logger6.logDebugTagged(tag, (new StringBuilder(prefix)).append(value).toString());
   }

   /**
    * The caller's builder is changed here, because the value stays appended after the call.
    */
   public static void appendAndLogDebugBuilder(int value, String tag, StringBuilder sb) {
      sb.append(value);
      Logger6.logDebugTagged(tag, sb.toString());
   }

   // Closes, shuts down, recycles or releases the given resource depending on its type.
   public static void closeResource(AutoCloseable res) throws Exception {
      // Each branch handles one resource kind, and only the first matching branch runs.
      if (res instanceof AutoCloseable) {
         res.close();
      } else if (res instanceof ExecutorService) {
         ExecutorService service = (ExecutorService)res;
         // The shared common pool is never shut down, because other code may still be using it.
         if (!(service == ForkJoinPool.commonPool())) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
               // shutdown() lets tasks already submitted finish, and the loop below waits for
               // them.
               service.shutdown();
               boolean interrupted = false;

               // Waits in one-day slices until the service reports it has terminated, so this call
               // can block for as long as running tasks take.
               while(!terminated) {
                  try {
                     terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                  } catch (InterruptedException e) {
                     // On the first interrupt the service is told to stop at once, and later
                     // interrupts only keep the wait going.
                     if (!interrupted) {
                        service.shutdownNow();
                        interrupted = true;
                     }
                  }
               }

               // Puts back the interrupt flag swallowed above, so callers still see that the
               // thread was interrupted.
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         }
      } else if (res instanceof TypedArray) {
         ((TypedArray)res).recycle();
      } else {
         // Any other type is rejected with IllegalArgumentException instead of being ignored.
         if (!(res instanceof MediaMetadataRetriever)) {
            throw new IllegalArgumentException();
         }

         ((MediaMetadataRetriever)res).release();
      }

   }

   public static void logVerboseWithFlag(String param, String message, boolean flag) {
      Logger6.logVerboseTagged(message, (new StringBuilder(param)).append(flag).toString());
   }

   public static void appendAndLogVerbose(StringBuilder sb, String text, String tag) {
      sb.append(text);
      Logger6.logVerboseTagged(tag, sb.toString());
   }

   /**
    * The userData argument is not read; the value comes from the static UserData lookup, and
    * defaultValue is what the lookup returns when the key is missing.
    */
   public static boolean isUserDataEqual(UserData userData, String key, String defaultValue, String expected) {
      return UserData.getValue(key, defaultValue).equals(expected);
   }

   /**
    * Example: index 2, multiplier 5, baseValue 3, offset 1 gives 2*5 + 3 + 1 = 14.
    */
   public static int linearIndex(int index, int multiplier, int baseValue, int offset) {
      return index * multiplier + baseValue + offset;
   }

   public static void logVerboseWithCode(int code, String prefix, String tag) {
      Logger6.logVerboseTagged(tag, (new StringBuilder(prefix)).append(code).toString());
   }

   public static void logInfoWithFlag(String message, String tag, boolean flag) {
      TbsLog.i(tag, (new StringBuilder(message)).append(flag).toString());
   }

   public static void appendAndLogDebug(StringBuilder sb, String text, String tag) {
      sb.append(text);
      Logger6.logDebugTagged(tag, sb.toString());
   }

   @Override
   public void onSurfaceRequested(SurfaceRequest request) {
      // A SurfaceTexture is created on texture name 0 and then detached, so it is not tied to any
      // GL context and the camera can write into it directly.
      SurfaceTexture surfaceTexture = new SurfaceTexture(0);
      // The buffer size follows the requested resolution, so frames are not scaled.
      surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
      surfaceTexture.detachFromGLContext();
      Surface surface = new Surface(surfaceTexture);
      // The callback gets both the surface and the texture, so it has what it needs once the
      // request is done with them; it runs on the main executor.
      request.provideSurface(surface, CollectionUtils2.getMainExecutor(), new SurfaceCallback(surface, surfaceTexture));
   }

   @Override
   public void updateView(ValueAnimator animator, View view) {
      // The animator must produce Float values; any other type fails this cast with
      // ClassCastException.
      view.setTranslationY((Float)animator.getAnimatedValue());
   }

   @Override
   public Object get() {
      // Always returns the boxed Integer 3.
      return 3;
   }

   /**
    * Whether the user-data text holds the key with exactly the expected value (e.g. "sMsgType"
    * = "13" for an account card). The parser argument is the UserData the callers hand in; the
    * text is read through UserData.getValue.
    */
   public static boolean checkUserDataValue(UserData parser, String userData, String key, String expected) {
      return expected != null && expected.equals(UserData.getValue(userData, key));
   }

   // Log helpers: each builds "prefix + value" (or appends to the given builder) and logs it
   // under the tag at verbose level, unless the name says otherwise.

   public static void appendAndLog(StringBuilder sb, String text, String tag) {
      appendAndLogVerbose(sb, text, tag);
   }

   public static void appendAndLog(int value, String tag, StringBuilder sb) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logWithValue(int value, String prefix, String tag) {
      logVerboseWithCode(value, prefix, tag);
   }

   public static void logWithTag(String prefix, String tag, boolean flag) {
      Logger6.logVerboseTagged(tag, prefix + flag);
   }

   public static void logWithTag(StringBuilder sb, Object value, String tag) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logBoolean(String prefix, String tag, boolean flag) {
      Logger6.logVerboseTagged(tag, prefix + flag);
   }

   public static void log(String prefix, String tag, boolean flag) {
      Logger6.logVerboseTagged(tag, prefix + flag);
   }

   public static void logWithFlag(String prefix, String tag, boolean flag) {
      Logger6.logVerboseTagged(tag, prefix + flag);
   }

   public static void logWithBuilder(int value, String tag, StringBuilder sb) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void appendCode(int code, String tag, StringBuilder sb) {
      Logger6.logVerboseTagged(tag, sb.append(code).toString());
   }

   public static void logScrollInfo(int value, String tag, StringBuilder sb) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logBuilderWithValue(int value, String tag, StringBuilder sb) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logInt(int value, String prefix, String tag) {
      logVerboseWithCode(value, prefix, tag);
   }

   public static void logWithCode(int code, String prefix, String tag) {
      logVerboseWithCode(code, prefix, tag);
   }

   public static void logScrollState(int state, String prefix, String tag) {
      logVerboseWithCode(state, prefix, tag);
   }

   public static void logPosition(int position, String prefix, String tag) {
      logVerboseWithCode(position, prefix, tag);
   }

   public static void logMessageType(int type, String prefix, String tag) {
      logVerboseWithCode(type, prefix, tag);
   }

   public static void logIntWithTag(int value, String prefix, String tag) {
      logVerboseWithCode(value, prefix, tag);
   }

   public static void logWarning(int value, String prefix, String tag) {
      Logger6.logDebugTagged(tag, prefix + value);
   }

   public static void logWarn(int value, String prefix, String tag) {
      Logger6.logDebugTagged(tag, prefix + value);
   }

   public static void logWithPrefix(StringBuilder sb, String text, String tag) {
      appendAndLogVerbose(sb, text, tag);
   }

   public static void logBuilderWithTag(StringBuilder sb, String text, String tag) {
      appendAndLogVerbose(sb, text, tag);
   }

   public static void logAppended(StringBuilder sb, Object value, String tag) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logInfo(StringBuilder sb, Object value, String tag) {
      Logger6.logVerboseTagged(tag, sb.append(value).toString());
   }

   public static void logError(StringBuilder sb, String text, String tag) {
      Logger6.logDebugTagged(tag, sb.append(text).toString());
   }

   public static void appendStatusAndLog(StringBuilder sb, String status, String tag) {
      Logger6.logVerboseTagged(tag, sb.append(status).toString());
   }

   // String building.

   public static String buildString(StringBuilder sb, String text) {
      return sb.append(text).toString();
   }

   public static String appendToString(StringBuilder sb, String text) {
      return sb.append(text).toString();
   }

   public static String appendToString(int value, String text, StringBuilder sb) {
      return sb.append(value).append(text).toString();
   }

   public static String appendAndToString(int value, String text, StringBuilder sb) {
      return sb.append(value).append(text).toString();
   }

   public static String formatNumber(int value, String text, StringBuilder sb) {
      return sb.append(value).append(text).toString();
   }

   public static String appendAndBuild(StringBuilder sb, int value, char c) {
      return sb.append(value).append(c).toString();
   }

   public static String appendAndBuild(StringBuilder sb, String text) {
      return sb.append(text).toString();
   }

   public static String appendToBuilder(StringBuilder sb, String text) {
      return sb.append(text).toString();
   }

   public static String appendString(StringBuilder sb, String text) {
      return sb.append(text).toString();
   }

   public static String appendSuffix(StringBuilder sb, String suffix) {
      return sb.append(suffix).toString();
   }

   public static String appendSuffix(String text, String suffix) {
      return text + suffix;
   }

   public static String buildFileName(StringBuilder sb, String suffix) {
      return sb.append(suffix).toString();
   }

   public static String buildFileName(String name, String suffix) {
      return name + suffix;
   }

   public static String withSuffix(String text, String suffix) {
      return text + suffix;
   }

   public static String addSuffix(String text, String suffix) {
      return text + suffix;
   }

   public static String join(String a, String b) {
      return a + b;
   }

   public static String joinPath(String a, String b) {
      return a + b;
   }

   public static String buildUrl(String a, String b) {
      return a + b;
   }

   /**
    * Appends " LIMIT " (the keyword argument) and the limit to the statement: 20 gives
    * "... LIMIT 20".
    */
   public static String appendLimit(int limit, String sql, String keyword) {
      return sql + keyword + limit;
   }

   /**
    * message, then text, then value: "count", " > 0 required but it was ", -1 gives
    * "count > 0 required but it was -1".
    */
   public static String formatWithInt(long value, String message, String text) {
      return message + text + value;
   }

   public static StringBuilder concatParts(String a, Object b, String c, Object d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }

   public static StringBuilder concatBuilder(String a, Object b, String c, Object d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }

   public static StringBuilder buildLogMessage(String a, Object b, String c, Object d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }

   // Substrings that drop offset characters from the end, starting at startIndex, as
   // substringBefore does: "a_thum" with offset 5 and start 0 gives "a".

   public static String removeSuffix(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String trimEnd(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String dropLast(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String trimTail(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String stripSuffix(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String substringFrom(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   public static String getLocalFilePath(int offset, int startIndex, String input) {
      return substringBefore(offset, startIndex, input);
   }

   // End-relative list access: offset 1 is the last element.

   public static Object itemFromEnd(int offset, List list) {
      return list.get(list.size() - offset);
   }

   public static Object getElementAt(int offset, List list) {
      return list.get(list.size() - offset);
   }

   public static Object getElement(int offset, List list) {
      return list.get(list.size() - offset);
   }

   // Arithmetic.

   /**
    * The quarter of the hour a minute falls in, as computeIndex gives it: minute 1..15 gives 1,
    * 16..30 gives 2.
    */
   public static int roundToStep(int index, int baseValue, int multiplier, int offset) {
      return computeIndex(index, baseValue, multiplier, offset);
   }

   public static int clamp(int index, int baseValue, int multiplier, int offset) {
      return computeIndex(index, baseValue, multiplier, offset);
   }

   /**
    * One fixed-point colour term: partial + value * coefficient + rounding, e.g. the Y of YUV as
    * 66 R + 129 G + 25 B + 128 before the shift.
    */
   public static int fixedPointMix(int value, int coefficient, int partial, int rounding) {
      return partial + value * coefficient + rounding;
   }

   public static <T> ArrayList<T> newArrayList(T item) {
      ArrayList<T> list = new ArrayList<>();
      list.add(item);
      return list;
   }

   // Router services, looked up by their interface.

   public static <T> T getService(Class<? extends T> service) {
      return ARouter.getInstance().navigation(service);
   }

   public static <T> T navigation(Class<? extends T> service) {
      return ARouter.getInstance().navigation(service);
   }
}
