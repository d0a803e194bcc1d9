/*
 * Static helpers gathered on one singleton: null and blank string checks, gzip and Base64 packing,
 * SHA-1 hex digests, push-message builders and a cached check for the push receiver. It also has a
 * row-run matcher that works through detectCodeLocations, scanFinderPatterns, findPatternRuns and
 * computePatternError in turn, each one testing rows with the one below it. The singleton
 * implements several cache and encoder interfaces with empty bodies. Shared state is
 * receiverStatus, cachedRegId.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Base64;

import c.t.m.g.g3$a;

import com.google.gson.internal.LinkedTreeMap;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.facebook.common.references.CloseableReference;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class CodecUtils implements StreamEncoder, Supplier2, BitmapCache2, ImageCache {
    public static volatile boolean initialized = false;
    /**
     * The class holds no per-instance fields, so this one instance serves every interface it
     * implements.
     */
    public static final CodecUtils INSTANCE = new CodecUtils();

    /**
     * The interface methods below store nothing: lookups report false or null and updates are
     * ignored.
     */
    @Override
    public boolean contains(int i) {
        return false;
    }

    @Override
    public void set(int key, CloseableReference bitmapReference) {
    }

    @Override
    public void put(int i, CloseableReference bitmapReference) {
    }

    @Override
    public CloseableReference getSpare() {
        return null;
    }

    @Override
    public CloseableReference getCurrent() {
        return null;
    }

    @Override
    public boolean encodeTo(Object obj, BufferedOutputStream bufferedOutputStream) {
        return false;
    }

    @Override
    public void onEntryRemoved(Object obj) {
        // The cast throws ClassCastException for anything that is not a CacheEntry; the value is
        // then discarded.
        ConverterSelector.CacheEntry cacheEntry = (ConverterSelector.CacheEntry) obj;
    }

    @Override
    public void onEntryAdded(Object obj) {
        ConverterSelector.CacheEntry cacheEntry = (ConverterSelector.CacheEntry) obj;
    }

    @Override
    public void onEntryAccessed(Object obj) {
        ConverterSelector.CacheEntry cacheEntry = (ConverterSelector.CacheEntry) obj;
    }

    @Override
    public void clear() {
    }

    @Override
    public Object get2() {
        // Returns a new empty LinkedTreeMap on every call, so callers never share a map.
        return new LinkedTreeMap();
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public CloseableReference get(int i) {
        return null;
    }

    /**
     * True for null, for "" and for strings made only of Character.isWhitespace chars, such as "
     * \t\n"; the loop returns at the first other char.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls count as equal; null against any string does not.
     */
    public static boolean equalsNullSafe(String str, String other) {
        if (str == null) {
            return other == null;
        }
        return str.equals(other);
    }

    /**
     * Returns "" when the map is null or the key is missing or maps to null; a value that is not a
     * String throws ClassCastException at the cast.
     */
    public static String getStringOrEmpty(Map map, String key) {
        String value;
        if (map == null || (value = (String) map.get(key)) == null) {
            return "";
        }
        return value;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Example: (1, "ok", "x") gives resultStatus={1};memo={ok};result={x}.
     */
    public static String buildResultString(int resultStatus, String memo, String result) {
        return "resultStatus={"+resultStatus+"};memo={"+memo+"};result={"+result+"}";
    }

    public static String buildCancelledResult() {
        // Formats the code and memo of the status that com.alipay.sdk.m.l.c.a returns for 6001,
        // with an empty result.
        com.alipay.sdk.m.l.c cancelCode = com.alipay.sdk.m.l.c.a(6001);
        return buildResultString(cancelCode.c(), cancelCode.b(), "");
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        try {
            bis = new ByteArrayInputStream(data);
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = bis.read(buffer)) != -1) {
                gos.write(buffer, 0, bytesRead);
            }
            gos.flush();
            // finish() writes the gzip trailer; reading bos before this would return an incomplete
            // stream.
            gos.finish();
            return bos.toByteArray();
        } finally {
            // Each close has its own try, so a failure, or a stream still null because an earlier
            // constructor threw, does not skip the others; closing a ByteArrayOutputStream leaves
            // the returned bytes intact.
            try {
                bis.close();
            } catch (Exception e) {
            }
            try {
                bos.close();
            } catch (Exception e) {
            }
            try {
                gos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null is ignored, and only IOException is caught and printed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        ByteArrayOutputStream bos = null;
        try {
            bis = new ByteArrayInputStream(data);
            // GZIPInputStream reads the header in its constructor, so input that is not gzip fails
            // here with an IOException before any copying.
            gis = new GZIPInputStream(bis);
            byte[] buffer = new byte[4096];
            bos = new ByteArrayOutputStream();
            // Reads in 4096-byte blocks until -1, so the whole decompressed result is held in
            // memory.
            for (int bytesRead = gis.read(buffer, 0, 4096); bytesRead != -1; bytesRead = gis.read(buffer, 0, 4096)) {
                bos.write(buffer, 0, bytesRead);
            }
            bos.flush();
            return bos.toByteArray();
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
            }
            try {
                gis.close();
            } catch (Exception e) {
            }
            try {
                bis.close();
            } catch (Exception e) {
            }
        }
    }

    // Little-endian length prefix of the source followed by its gzip data, URL-safe Base64
    public static String gzipBase64Encode(String source) {
        try {
            // The prefix stores source.length(), a char count taken before UTF-8 encoding.
            int length = source.length();
            byte[] sizeBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(length).array();

            ByteArrayOutputStream bos = new ByteArrayOutputStream(length);
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            gos.write(source.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so the bytes read below form complete
            // gzip data.
            gos.close();
            bos.close();

            int compressedSize = bos.toByteArray().length;
            // Example: 100 compressed bytes give a 104-byte array, with the prefix in bytes 0 to 3
            // and the gzip data from byte 4.
            byte[] combined = new byte[4 + compressedSize];
            System.arraycopy(sizeBytes, 0, combined, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, combined, 4, compressedSize);

            return Base64.encodeToString(combined, 8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null for blank input or on any exception, otherwise the 20-byte digest as 40
     * lowercase hex chars; %02x on a Byte formats negatives as their unsigned value, so every byte
     * gives exactly two chars.
     */
    public static String sha1Hex(String input) {
        try {
            if (isBlank(input)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(input.getBytes("UTF-8"));
            byte[] hash = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                hexString.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps and results as sha1Hex: null for blank input or failure, otherwise 40 lowercase
     * hex chars.
     */
    public static String sha1HexValue(String input) {
        try {
            if (isBlank(input)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(input.getBytes("UTF-8"));
            byte[] hash = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                hexString.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Scales expected to the measured total using a unit of totalActual/totalExpected and returns
     * the summed absolute deviation divided by totalActual. Any single run off by more than 0.8
     * units, or fewer counts than units, gives infinity. Example: counters {3,1,4} and expected
     * {1,1,2} give unit 2, scaled {2,2,4}, deviations 1,1,0 (each under 1.6), and 2/8 = 0.25.
     */
    public static float computePatternError(int[] counters, int[] expected) {
        int totalActual = 0;
        int totalExpected = 0;
        // expected must be at least as long as counters; only counters.length entries are
        // compared.
        int length = counters.length;
        for (int i = 0; i < length; i++) {
            totalActual += counters[i];
            totalExpected += expected[i];
        }
        if (totalActual < totalExpected) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = ((float) totalActual) / ((float) totalExpected);
        float maxIndividualVariance = 0.8f * unitBarWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < length; i++) {
            int counter = counters[i];
            float scaledExpected = ((float) expected[i]) * unitBarWidth;
            float variance = counter > scaledExpected ? ((float) counter) - scaledExpected : scaledExpected - ((float) counter);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / ((float) totalActual);
    }

    /**
     * Scans row startY from near startX up to width, keeping one run length per pattern slot in
     * resultCounters, which must hold at least pattern.length entries. Returns the start and end
     * column of the first window of runs whose error is below 0.42, or null if none matches.
     */
    public static int[] findPatternRuns(BitMatrix image, int startX, int startY, int width, int[] pattern, int[] resultCounters) {
        Arrays.fill(resultCounters, 0, resultCounters.length, 0);
        int maxSearchSteps = 3;
        int x = startX;
        int horizontalStepCount = 0;
        // Step back over a few set pixels to catch the start of the pattern
        while (image.get(x, startY) && x > 0) {
            if (horizontalStepCount >= maxSearchSteps) {
                break;
            }
            horizontalStepCount++;
            x--;
        }
        int patternLength = pattern.length;
        // Runs alternate starting with positions where image.get returns true, so slot 0 always
        // counts those.
        boolean isBlackPixel = false;
        int counterPosition = 0;
        int patternStart = x;
        for (; x < width; x++) {
            if (image.get(x, startY) != isBlackPixel) {
                resultCounters[counterPosition]++;
            } else {
                // Every slot is filled and the current run has just ended, so the window is
                // tested.
                if (counterPosition == patternLength - 1) {
                    float error = computePatternError(resultCounters, pattern);
                    if (error < 0.42f) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss, the first two runs are dropped so the window still begins with
                    // the same kind of run; patternStart moves past them and the rest shift left.
                    // Example with 8 slots: counts starting {5,3,...} advance patternStart by 8,
                    // slots 2..7 move to 0..5, and the new run goes into slot 6.
                    int shift = resultCounters[0];
                    int shift2 = resultCounters[1];
                    patternStart += shift + shift2;
                    System.arraycopy(resultCounters, 2, resultCounters, 0, counterPosition - 1);
                    resultCounters[counterPosition - 1] = 0;
                    resultCounters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // Begins counting the run that starts at x.
                resultCounters[counterPosition] = 1;
                isBlackPixel = !isBlackPixel;
            }
        }
        // At the end of the row the last window is tested once more; on a match it ends at x - 1,
        // which is width - 1.
        if (counterPosition != patternLength - 1 || computePatternError(resultCounters, pattern) >= 0.42f) {
            return null;
        }
        return new int[]{patternStart, x - 1};
    }

    /**
     * Runs scanFinderPatterns twice, first with PATTERN_RATIOS_A from row 0, column 0, then with
     * PATTERN_RATIOS_B from the a and b values left in slot 4, and merges both into eight slots.
     * Returns a list holding that single array when slot 0 or slot 3 is set, otherwise an empty
     * list; a height of zero or less skips scanning.
     */
    public static ArrayList detectCodeLocations(BitMatrix matrix) {
        ArrayList results = new ArrayList();
        int height = matrix.getHeight();
        if (height > 0) {
            int width = matrix.getWidth();
            ResultPoint[] orderedPoints = new ResultPoint[8];
            ResultPoint[] detectedPoints = scanFinderPatterns(matrix, height, width, 0, 0, PATTERN_RATIOS_A);
            for (int i = 0; i < 4; i++) {
                orderedPoints[SCAN_ORDER_A[i]] = detectedPoints[i];
            }
            int searchY = 0;
            int searchX = 0;
            // Slot 4 gets detectedPoints[1], built from the end column and top row of the first
            // scan; when that scan found nothing, the second scan starts at 0, 0.
            ResultPoint firstResults = orderedPoints[4];
            if (firstResults != null) {
                searchX = (int) firstResults.getX();
                searchY = (int) firstResults.getY();
            }
            ResultPoint[] detectedPoints2 = scanFinderPatterns(matrix, height, width, searchY, searchX, PATTERN_RATIOS_B);
            for (int i = 0; i < 4; i++) {
                orderedPoints[SCAN_ORDER_B[i]] = detectedPoints2[i];
            }
            ResultPoint[] patternSet = orderedPoints;
            if (patternSet[0] != null || patternSet[3] != null) {
                results.add(patternSet);
            }
        }
        return results;
    }

    /**
     * Finds the rows where expectedPattern matches. It checks every fifth row from startY until
     * one matches, walks up while the row above still matches, then walks down following the
     * match. corners[0] and [1] hold the start and end column on the top row, and [2] and [3] on
     * the bottom row; all four are null when nothing matched or the span is under 10 rows.
     */
    public static ResultPoint[] scanFinderPatterns(BitMatrix matrix, int maxRows, int maxCols, int startY, int startX, int[] expectedPattern) {
        int y;
        boolean foundTop;
        int patternFound = 0;
        int topY = 0;
        ResultPoint[] corners = new ResultPoint[4];
        int[] patternCell = new int[expectedPattern.length];
        int scanY1 = startY;
        while (true) {
            if (scanY1 >= maxRows) {
                foundTop = false;
                y = scanY1;
                break;
            }
            int[] matchRange = findPatternRuns(matrix, startX, scanY1, maxCols, expectedPattern, patternCell);
            if (matchRange != null) {
                // Walk upwards while the pattern is still found on the row above
                int scanY2 = scanY1;
                while (true) {
                    if (scanY2 <= 0) {
                        break;
                    }
                    int[] refinedRange = findPatternRuns(matrix, startX, scanY2 - 1, maxCols, expectedPattern, patternCell);
                    if (refinedRange == null) {
                        break;
                    }
                    matchRange = refinedRange;
                    scanY2--;
                }
                corners[0] = new ResultPoint((float) matchRange[0], (float) scanY2);
                corners[1] = new ResultPoint((float) matchRange[1], (float) scanY2);
                y = scanY2;
                foundTop = true;
                break;
            }
            // Coarse 5-row step; the upward walk then recovers the rows that were skipped.
            scanY1 += 5;
        }
        int scanY3 = y + 1;
        if (foundTop) {
            // Going down, each search starts at the last accepted start column, and a row counts
            // only when both ends moved fewer than 5 columns.
            int[] edgeX = {(int) corners[0].getX(), (int) corners[1].getX()};
            while (scanY3 < maxRows) {
                int[] positions = findPatternRuns(matrix, edgeX[0], scanY3, maxCols, expectedPattern, patternCell);
                if (positions == null || Math.abs(edgeX[0] - positions[0]) >= 5 || Math.abs(edgeX[1] - positions[1]) >= 5) {
                    // patternFound counts consecutive failed rows; the 27th failure in a row stops
                    // the walk, so gaps of up to 26 rows are bridged.
                    if (patternFound > 25) {
                        break;
                    }
                    patternFound++;
                } else {
                    patternFound = 0;
                    edgeX = positions;
                }
                scanY3++;
            }
            // Backs up past the trailing failures to the last accepted row. Example: last accepted
            // row 40, misses on 41 to 66, break at 67 with 26 misses, and 67 - 27 = 40.
            int i = scanY3 - (patternFound + 1);
            corners[2] = new ResultPoint((float) edgeX[0], (float) i);
            corners[3] = new ResultPoint((float) edgeX[1], (float) i);
            topY = i;
        }
        // When no top was found, topY stays 0 and y is at least maxRows, so this check clears that
        // case too.
        if (topY - y < 10) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    /**
     * Positions in detectCodeLocations' eight-slot array for the four corners from the first scan.
     */
    public static final int[] SCAN_ORDER_A = {0, 4, 1, 5};

    /**
     * Positions for the four corners from the second scan.
     */
    public static final int[] SCAN_ORDER_B = {6, 2, 7, 3};

    /**
     * Relative run widths, 17 units over 8 runs, compared by computePatternError after scaling.
     */
    public static final int[] PATTERN_RATIOS_A = {8, 1, 1, 1, 1, 1, 1, 3};

    /**
     * Second pattern: 18 units over 9 runs.
     */
    public static final int[] PATTERN_RATIOS_B = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Copies the arguments into fields d, g, e, f and h of a new message, in that order.
     */
    public static MiPushCommandMessage buildCommandMessage(String command, List arguments, long commandId, String category, String resultCode) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.d = command;
        message.g = arguments;
        message.e = commandId;
        message.f = category;
        message.h = resultCode;
        return message;
    }

    /**
     * Only the first non-empty of xmMessage.m, i and r is copied, into f, g or h in that order.
     * extraData fills d and g only when they are still empty but overwrites the other fields, and
     * its payload map replaces the message's entries, which are cleared even when extraData.p is
     * null.
     */
    public static MiPushMessage buildPushMessage(com.xiaomi.xmpush.thrift.aj xmMessage, com.xiaomi.xmpush.thrift.r extraData, boolean isNotified) {
        MiPushMessage pushMessage = new MiPushMessage();
        pushMessage.d = xmMessage.f;
        if (!TextUtils.isEmpty(xmMessage.m)) {
            pushMessage.f = xmMessage.m;
        } else if (!TextUtils.isEmpty(xmMessage.i)) {
            pushMessage.g = xmMessage.i;
        } else if (!TextUtils.isEmpty(xmMessage.r)) {
            pushMessage.h = xmMessage.r;
        }
        pushMessage.r = xmMessage.q;
        com.xiaomi.xmpush.thrift.q notifyInfo = xmMessage.n;
        if (notifyInfo != null) {
            pushMessage.e = notifyInfo.g;
        }
        if (extraData != null) {
            if (TextUtils.isEmpty(pushMessage.d)) {
                pushMessage.d = extraData.d;
            }
            if (TextUtils.isEmpty(pushMessage.g)) {
                pushMessage.g = extraData.f;
            }
            pushMessage.p = extraData.h;
            pushMessage.q = extraData.g;
            pushMessage.m = extraData.i;
            pushMessage.n = extraData.o_3;
            pushMessage.i = extraData.n;
            Map<String, String> payloads = extraData.p;
            Map<String, String> messagePayloads = pushMessage.s;
            messagePayloads.clear();
            if (payloads != null) {
                messagePayloads.putAll(payloads);
            }
        }
        pushMessage.o = isNotified;

        return pushMessage;
    }
    // 0 until checked, then 1 when the push receiver resolves (or the lookup fails), 2 when it is missing
    public static int receiverStatus = 0;

    /**
     * Resolved once and cached in receiverStatus; the check is not synchronized, so concurrent
     * first calls may each run the query. The explicit class name limits the lookup to this app's
     * own receiver.
     */
    public static int getReceiverStatus(Context context) {
        if (receiverStatus == 0) {
            int status = 1;
            Intent serviceIntent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
            serviceIntent.setClassName(context.getPackageName(), "com.xiaomi.mipush.sdk.PushServiceReceiver");
            PackageManager packageManager = context.getPackageManager();
            try {
                List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(serviceIntent, 32);
                if (receivers == null || receivers.isEmpty()) {
                    status = 2;
                }
            } catch (Exception ignored) {
            }
            receiverStatus = status;
        }
        return receiverStatus;
    }

    public static volatile String cachedRegId;
}
