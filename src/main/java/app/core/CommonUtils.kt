/*
 * Gathers unrelated helpers behind one class: instances, told apart by an integer kind, build
 * image cache keys, turn GIF resources into raw bytes, recycle bitmaps and supply deques, while
 * the companion holds static helpers. Logging calls all funnel into logWithLevel, which writes
 * through LogSink only when ConfigKeys.logger is set, with throwables flattened to one line by
 * stackTraceToString. getCacheDir, getDataDir, getFormatter and getSharedInstance each store their
 * first result in a companion field and reuse it, so the context passed on the first call decides
 * the directories for the rest of the process. The request counters, argument checks, signature
 * comparison, array printing and continuation resumption hold no shared state.
 */
package app.core

import android.content.Context
import com.bumptech.glide.load.Options;
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.util.ByteBufferUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import kotlin.coroutines.CoroutineContext
import app.core.ThreadContextKt
import com.brivatia.sunlogin.entity.EntityUtils
import org.joda.time.format.PeriodParser
import org.joda.time.format.PeriodPrinter

class CommonUtils : StreamEncoder<Any>, ResourceTranscoder<Any, Any>, Supplier2<Any>, ResultCallback4<Any> {

    /**
     * Selects behaviour in transcode: kind 5 passes the resource through, and every other kind
     * copies GIF bytes. The constructors and companion use 4, 5, 13 and 16.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The holder is not kept. Every instance built this way gets kind 13, so its transcode takes
     * the GIF byte path.
     */
    constructor(sessionHolder: SessionHolder) {
        this.kind = 13
    }

    /**
     * Returns the same id for every instance, whatever its kind.
     */
    override fun getId(): String {
        return ""
    }

    /**
     * The key is built from the string form of the request's b and its h, i and g values. The
     * caller object is set on the key after construction as callerContext rather than passed to
     * the constructor.
     */
    fun buildCacheKey(request: ImageRequest, caller: Any?): BitmapMemoryCacheKey{
        return BitmapMemoryCacheKey(request.sourceUri.toString(), request.resizeOptions, request.rotationOptions, request.imageDecodeOptions, null, null).apply {
        callerContext = caller
        }
    }

    /**
     * Only the uri string goes into the key, and caller is ignored. Two requests for the same uri
     * therefore get equal key text whatever their other settings.
     */
    fun buildUriKey(request: ImageRequest, caller: Any?): SimpleCacheKey{
        val uri: Uri = request.sourceUri
        return SimpleCacheKey(uri.toString())
    }

    /**
     * Any kind other than 5 expects the resource to hold a GifDrawable. Any other content makes
     * the cast throw ClassCastException before any bytes are read.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {
        if(kind == 5){
            return resource
        }
        // GifDrawable.getBuffer is the decoder's raw data as a read-only view, and
        // ByteBufferUtil.toBytes uses the backing array directly only when it covers the whole
        // buffer, else copies from position 0 up to the limit without moving the decoder's buffer.
        val buffer: ByteBuffer = (resource.get() as GifDrawable).buffer
        val bytes: ByteArray = ByteBufferUtil.toBytes(buffer)
        @Suppress("UNCHECKED_CAST")
        return BytesResource(bytes) as Resource<Any>
    }

    /**
     * The value must be a Bitmap. A null or any other type makes the cast throw before recycle is
     * reached.
     */
    override fun onResult(value: Any?) {
        (value as Bitmap).recycle()
    }

    /**
     * Each call returns a new empty deque, so no two callers ever share one.
     */
    override fun get2(): Any {
        return ArrayDeque<Any>()
    }

    /**
     * Writes nothing and reports failure for every input.
     */
    override fun encodeTo(data: Any?, stream: BufferedOutputStream): Boolean {
        return false
    }

    companion object{

        /**
         * The kind given to the instance that getSharedInstance creates.
         */
        const val farmMini = 16

        /**
         * Filled lazily by getSharedInstance and returned on every later call.
         */
        @JvmField
        var sharedInstance: CommonUtils? = null

        @JvmField
        var getMethod: Method? = null

        /**
         * Root chosen once by getCacheDir. It is volatile so other threads see the chosen
         * directory, though two threads on a first call may each work it out.
         */
        @JvmField
        @Volatile
        var cacheDir: File? = null

        /**
         * Root chosen once by getDataDir. It is the parent of the external "data" directory, or
         * the internal files directory.
         */
        @JvmField
        @Volatile
        var filesDir: File? = null

        @JvmField
        var logger: ComponentProvider? = null

        @JvmField
        var instance: CommonUtils? = null

        @JvmField
        val NO_DECISION = CompletionState("NO_DECISION", 5)

        /**
         * Holds the period formatter once getFormatter has finished building it.
         */
        @JvmField
        var formatter: ProxyCacheFile? = null

        @JvmField
        var initialized = false

        @JvmField
        var level = 1

        /**
         * Kind 4 makes transcode copy GIF bytes, while TYPE_FILE below, with kind 5, returns
         * resources unchanged.
         */
        @JvmField
        val TYPE_CACHE = CommonUtils(4);

        @JvmField
        val TYPE_FILE = CommonUtils(5);

        /**
         * Creates the kind-16 instance on the first call and returns that same object afterwards.
         * The null check and assignment run with no lock.
         */
        @JvmStatic
        fun getSharedInstance(): CommonUtils {
            if (sharedInstance == null) {
                sharedInstance = CommonUtils(farmMini)
            }
            return sharedInstance!!
        }

        /**
         * The Log level constant is passed on, but logWithLevel does not filter on it. These three
         * methods therefore write alike and differ only in the level they name.
         */
        @JvmStatic
        fun logDebug(str: String?, msg: String?) {
            logWithLevel(Log.DEBUG, str, msg, null)
        }

        @JvmStatic
        fun logInfo(str: String?, msg: String?) {
            logWithLevel(Log.INFO, str, msg, null)
        }

        @JvmStatic
        fun logErrorMessage(str: String?, msg: String?) {
            logWithLevel(Log.ERROR, str, msg, null)
        }

        /**
         * Goes straight to android.util.Log with the prefixed tag, skipping the logger-ready and
         * LogSink checks that logWithLevel applies.
         */
        @JvmStatic
        fun printError(str: String?, msg: String?) {
            Log.e(buildTag(str), msg.toString())
        }

        @JvmStatic
        fun printInfo(str: String?, msg: String?) {
            Log.i(buildTag(str), msg.toString())
        }

        /**
         * A failure inside logging is never thrown to the caller. An OutOfMemoryError is dropped,
         * and any other error is logged again through this method under the tag "LogUtil" when the
         * logger is still set.
         */
        @JvmStatic
        fun logError(str: String?, msg: String?, e: Throwable?) {
            try {
                logWithLevel(Log.ERROR, str, msg, e)
            } catch (e2: Throwable) {
                if (e2 is OutOfMemoryError) return
                if (isLoggerReady()) {
                    logError("LogUtil", "", e2)
                }
            }
        }

        @JvmStatic
        fun isLoggerReady(): Boolean {
            // The logger counts as ready only when ConfigKeys.logger is set. Every logWithLevel
            // call and the recovery path in logError depend on this check.
            return ConfigKeys.logger != null;
        }

        /**
         * With a real throwable, the one-line trace is appended after ",exp:". For example, msg
         * "load" with an IOException writes "load,exp:java.io.IOException...". A null throwable,
         * or one whose causes include UnknownHostException, writes msg alone. Nothing is written
         * unless LogSink.enabled is true.
         */
        @JvmStatic
        fun logWithLevel(logLevel: Int, str: String?, msg: String?, e: Throwable?) {
            if (isLoggerReady()) {
                val error = stackTraceToString(e)
                if ("no crash" != error) {
                    if (LogSink.enabled) {
                        LogSink.write(str, "$msg,exp:$error")
                    }
                } else if (LogSink.enabled) {
                    LogSink.write(str, msg)
                }
            }
        }

        @JvmStatic
        fun reportEvent(tag: String?, msg: String?) {
            // Events are dropped without error when ConfigKeys.tracker is not set.
            if (ConfigKeys.tracker != null) {
                EventTracker.getInstance().track(tag, msg)
            }
        }

        /**
         * Throws IllegalStateException carrying the message whenever condition is false, and does
         * nothing otherwise.
         */
        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        //转字符
        @JvmStatic
        fun stackTraceToString(throwable: Throwable?): String {
            // Returns the sentinel "no crash", which logWithLevel compares against to decide
            // whether to append a trace.
            if (throwable == null){
                return "no crash"
            }
            // network lookups failing are not reported as crashes
            var pool : Throwable?= throwable
            // Walks the whole cause chain, so an UnknownHostException nested at any depth
            // suppresses the trace.
            while (pool != null) {
                if (pool is UnknownHostException) {
                    return "no crash"
                }
                pool = pool.cause
            }
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            pw.flush()
            val crash = sw.toString()
            // Removes line breaks so the trace fits one log line. For example, "Error\n\tat A.b"
            // becomes "Error\tat A.b", and tabs are kept.
            return if (crash.contains("\n")) crash.replace("\n", "") else crash
        }

        /**
         * The first call picks the external cache when storage reports "mounted", otherwise the
         * internal cache, and later calls reuse that root even with another context. The named
         * subdirectory is created on demand, and the File is returned even if mkdirs fails.
         */
        @JvmStatic
        fun getCacheDir(context: Context, name: String?): File {
            if (cacheDir == null) {
                var dir: File? = null
                try {
                    if ("mounted" == Environment.getExternalStorageState()) {
                        dir = context.externalCacheDir
                    }
                } catch (e: Exception) {
                    // falls back to the internal cache directory
                }
                // externalCacheDir can be null even when storage is mounted, so the internal cache
                // also covers that case. The same fallback applies when the storage check throws.
                cacheDir = dir ?: context.applicationContext.cacheDir
            }
            val file = File(cacheDir, name ?: "")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        @JvmStatic
        fun getDataDir(context: Context): File {
            if (filesDir == null) {
                var dir: File? = null
                try {
                    if ("mounted" == Environment.getExternalStorageState()) {
                        val externalFilesDir = context.getExternalFilesDir("data")
                        dir = if (externalFilesDir != null) externalFilesDir.parentFile else externalFilesDir
                    }
                } catch (e: Exception) {
                    // falls back to the internal files directory
                }
                filesDir = dir ?: context.applicationContext.filesDir
            }
            val file = File(filesDir, "data")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * Builds the tag used by printError and printInfo by joining a fixed prefix with str
         * through EntityUtils.concat.
         */
        @JvmStatic
        fun buildTag(str: String?): String {
            return EntityUtils.concat("SecurityComp10200300: ", str)
        }

        @JvmStatic
        fun setViewVisible(view: View, visible: Boolean) {
            // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * When append is false the file is truncated first. Open and write errors are logged, not
         * thrown, so callers cannot tell whether the write succeeded. The stream is closed in
         * finally, and it is still null when opening failed.
         */
        @JvmStatic
        fun writeBytesToFile(file: File?, bytes: ByteArray?, append: Boolean) {
            var fileOutPutStream: FileOutputStream? = null

            try {
                fileOutPutStream = FileOutputStream(file, append)
                fileOutPutStream.write(bytes)

            } catch (e: Throwable) {
                logError("FileUtil", "byteArrayToFile error.", e)
            } finally {
                ConfigKeys.closeQuietly(fileOutPutStream)
            }
        }

        /**
         * Returns EmptyArrays.EMPTY_BYTES for a missing or zero-length file, and also on any read
         * error. The result is assigned only after the loop reaches end of stream, so a partial
         * read is never returned.
         */
        @JvmStatic
        fun readFileBytes(file: File): ByteArray {
            val empty = EmptyArrays.EMPTY_BYTES
            var bytes = empty
            if (file.exists() && file.length() != 0L) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The 2048-byte chunk comes from a shared pool and must go back in finally.
                // Otherwise the pool would lose the buffer each time a read fails.
                val data = ByteArrayPool.shared.acquire(2048)
                var bufferedInputStream: InputStream? = null

                try {
                    bufferedInputStream = BufferedInputStream(FileInputStream(file))

                    var length: Int
                    while (bufferedInputStream.read(data).also { length = it } != -1) {
                        byteArrayOutputStream.write(data, 0, length)
                    }
                    bytes = byteArrayOutputStream.toByteArray()

                } catch (e: Throwable) {
                    logError("FileUtil", "toByteArray error.", e)
                } finally {
                    ByteArrayPool.shared.release(data)
                    ConfigKeys.closeQuietly(bufferedInputStream)
                    ConfigKeys.closeQuietly(byteArrayOutputStream)
                }
            }
            return bytes
        }

        /**
         * Lowers the requested count with a compare-and-set retry loop. Long.MAX_VALUE means
         * unbounded and is never lowered. Producing more than was requested reports an error
         * through RxErrors and clamps to 0. For example, current 3 and number 5 give -2, so an
         * error is reported and 0 is stored.
         */
        @JvmStatic
        fun decrementRequested(
            atomicLong: AtomicLong,
            number: Long,
        ) {
            var currentValue: Long
            var newValue: Long
            do {
                currentValue = atomicLong.get()
                if (currentValue == Long.MAX_VALUE) return
                newValue = currentValue - number
                if (newValue < 0) {
                    RxErrors.onError(IllegalStateException(EntityUtils.concatLong(newValue, "More produced than requested: ")))
                    newValue = 0
                }

            } while (!atomicLong.compareAndSet(currentValue, newValue))
        }

        // adds to the requested amount, capping at Long.MAX_VALUE on overflow
        @JvmStatic
        fun addRequested(
            atomicLong: AtomicLong,
            number: Long,
        ) {
            var currentValue: Long
            var newValue: Long
            do {
                currentValue = atomicLong.get()
                newValue = Long.MAX_VALUE
                // An unbounded count stays unbounded, so nothing is added to it.
                if (currentValue == Long.MAX_VALUE) return
                // If the sum overflows and turns negative, newValue keeps Long.MAX_VALUE. For
                // example, MAX_VALUE - 1 plus 5 wraps below zero and is stored as MAX_VALUE. The
                // loop retries when another thread changed the value in between.
                val sum = currentValue + number
                if (sum >= 0L) {
                    newValue = sum
                }
            } while (!atomicLong.compareAndSet(currentValue, newValue))
        }

        /**
         * Skips the case where both are the same object, which Throwable.addSuppressed rejects
         * with IllegalArgumentException.
         */
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            if(e !== exception) {
                e.addSuppressed(exception)
            }
        }

        // builds the period formatter once: P, years, months, weeks, days, a separator, hours, minutes, seconds
        @JvmStatic
        fun getFormatter(): ProxyCacheFile? {
            if (formatter == null) {
                val builder = FormatterBuilder()
                val current = builder.elements
                // Starts from an empty element list, so a reused builder cannot carry over earlier
                // elements.
                if (current == null) {
                    builder.elements = ArrayList()
                } else {
                    current.clear()
                }
                builder.notPrinter = false
                builder.notParser = false
                // Ten slots indexed by field number. This formatter fills 0 to 3 for the date part
                // and 4, 5 and 9 for the time part.
                builder.fieldFormatters = arrayOfNulls(10)
                val prefix = FormatterBuilder.Literal("P")
                builder.add(prefix, prefix)
                builder.appendField(0)
                builder.appendSuffix("Y")
                builder.appendField(1)
                builder.appendSuffix("M")
                builder.appendField(2)
                builder.appendSuffix("W")
                builder.appendField(3)
                builder.appendSuffix("D")
                val elements = builder.elements!!
                var list: MutableList<Any?> = elements
                // Elements are stored as printer/parser pairs, hence the backward scan in steps of
                // two for an earlier Separator. If none is found, list stays the whole element
                // list.
                if (elements.size != 0) {
                    var size = elements.size
                    var separator: FormatterBuilder.Separator?
                    while (true) {
                        val index = size - 1
                        if (index < 0) {
                            separator = null
                            break
                        }
                        if (elements[index] is FormatterBuilder.Separator) {
                            separator = elements[index] as FormatterBuilder.Separator
                            list = elements.subList(size, elements.size)
                            break
                        }
                        size -= 2
                    }
                    // A separator found at the very end would leave nothing between it and the new
                    // one, which is rejected.
                    if (separator != null && list.size == 0) {
                        throw IllegalStateException("Cannot have two adjacent separators")
                    }
                    // Folds the elements gathered so far into one printer/parser pair and replaces
                    // them with a Separator wrapping that pair. The Separator is added twice to
                    // keep the printer and parser slots paired.
                    val parts = FormatterBuilder.createComposite(list)
                    list.clear()
                    val composite = FormatterBuilder.Separator(parts[0] as PeriodPrinter, parts[1] as PeriodParser)
                    list.add(composite)
                    list.add(composite)
                } else {
                    val empty = FormatterBuilder.Literal.EMPTY
                    val separator = FormatterBuilder.Separator(empty, empty)
                    builder.add(separator, separator)
                }
                builder.appendField(4)
                builder.appendSuffix("H")
                builder.appendField(5)
                builder.appendSuffix("M")
                builder.appendField(9)
                builder.appendSuffix("S")
                val built = FormatterBuilder.toFormatter(builder.elements, builder.notPrinter, builder.notParser)
                // collects, for each suffix, the longer texts of the other suffixes it must not match
                for (fieldFormatter in builder.fieldFormatters) {
                    if (fieldFormatter != null) {
                        val formatters = builder.fieldFormatters
                        val ignored = HashSet<Any?>()
                        val otherAffixes = HashSet<FormatterBuilder.Affix?>()
                        for (other in formatters) {
                            if (other != null && fieldFormatter != other) {
                                ignored.add(null)
                                otherAffixes.add(other.suffix)
                            }
                        }
                        val suffix = fieldFormatter.suffix
                        // Each suffix is processed once, because a non-null otherAffixes marks one
                        // that is already done.
                        if (suffix != null && suffix.otherAffixes == null) {
                            val texts = suffix.getAffixes()
                            var shortestLength = Int.MAX_VALUE
                            var shortest: String? = null
                            for (text in texts) {
                                if (text.length < shortestLength) {
                                    shortestLength = text.length
                                    shortest = text
                                }
                            }
                            val longer = HashSet<String>()
                            for (affix in otherAffixes) {
                                if (affix != null) {
                                    for (text in affix.getAffixes()) {
                                        // Keeps texts of other suffixes that are longer than this
                                        // suffix's shortest text, or equal to it only when case is
                                        // ignored. For example, with a shortest text of "M",
                                        // another suffix's "m" is kept, while "S" is not because
                                        // it is neither longer nor a case variant.
                                        if (text.length > shortestLength || text.equals(shortest, ignoreCase = true) && text != shortest) {
                                            longer.add(text)
                                        }
                                    }
                                }
                            }
                            suffix.otherAffixes = longer.toTypedArray()
                        }
                    }
                }
                builder.fieldFormatters = builder.fieldFormatters.clone()
                // The formatter is stored only after the build completes. If any step throws,
                // formatter stays null and the next call rebuilds from scratch.
                formatter = built
            }

            return formatter
        }

        /**
         * Fills bytes from offset 0 until len bytes are read or the stream ends, and returns the
         * count. The count is below len only at end of stream, and a len of 0 returns 0 without
         * reading. bytes must hold at least len bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, bytes: ByteArray, len: Int): Int {
            if (len < 0) {
                throw IndexOutOfBoundsException("len is negative")
            }
            var sum = 0
            var number = 0
            while (sum < len && stream.read(bytes,sum,len-sum).also {  number = it } != -1) {
                sum += number
            }
            return sum
        }

        /**
         * Deletes children depth first and stops at the first child that cannot be deleted,
         * leaving the rest in place. A null or missing file returns false.
         */
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean{
            if (file==null || !file.exists()) {
                return false
            }
            if (file.isDirectory()) {
                for (child in file.listFiles()) {
                    if (!deleteRecursively(child)) {
                        return false
                    }
                }
            }
            return file.delete()
        }

        /**
         * A null message becomes the text "null" through toString, so the exception always carries
         * a string.
         */
        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(b: Boolean) {
            if(!b){
                throw IllegalArgumentException()
            }
        }

        /**
         * Zero passes, and only negative values throw.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * A null message becomes the text "null" in the thrown NullPointerException.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message.toString())
            }
        }

        // compares the app's signing certificates with the single expected certificate
        @JvmStatic
        fun checkSignature(signatures: Array<Signature?>?): Boolean {
            try {
                val expected = arrayOf(Signature("3082028b308201f4a00302010202044baf2eea300d06092a864886f70d0101050500308189310b300906035504061302434e310f300d06035504080c06e58c97e4baac3112301006035504070c09e58c97e4baace5b882312d302b060355040a0c24e58c97e4baace5b08fe7b1b3e7a791e68a80e69c89e99990e8b4a3e4bbbbe585ace58fb831123010060355040b0c09e8bdafe4bbb6e983a83112301006035504030c09e7aea1e79086e59198301e170d3130303332383130323635305a170d3335303332323130323635305a308189310b300906035504061302434e310f300d06035504080c06e58c97e4baac3112301006035504070c09e58c97e4baace5b882312d302b060355040a0c24e58c97e4baace5b08fe7b1b3e7a791e68a80e69c89e99990e8b4a3e4bbbbe585ace58fb831123010060355040b0c09e8bdafe4bbb6e983a83112301006035504030c09e7aea1e79086e5919830819f300d06092a864886f70d010101050003818d00308189028181008b0a35791ef2ed5107f6e8cbe3b74ee308a98b4f777b1c7dd7f63578f0bf788bff1c4e3900a8eed13b5b4763c22bbf6f9404e7bf91c555171756cce2cced01b99e265d74ffa77bd58a6a87f442c766758953282d6868a700f34bfc07c4389d6da3ab4cb2b8219c7f7d65837f69559dec82981472b9c57560edf693a510ebfcbf0203010001300d06092a864886f70d0101050500038181008b0562dee241538b22b53e12e5a0adcf5ade76470591256a41bde1bf6d5bcf3ed125114cb509df6d747a291a73093bd7068dc3640d2ab18a9b44626484a7b10020e0a59df1535983b582b3230d422cdea1feeedb16e9c838e2e1957ffc72e84bc83febbb97706ae2e190dab9d6483a353abcedd531398742ebdac12661f447ab"))
                val result: Int
                // Returns -1 for a null array, -3 for a mismatch and 0 for a match, and only 0
                // gives true. The sets ignore order and duplicates, so [A, A] matches [A], while
                // any extra certificate fails. An exception anywhere, including while building the
                // expected Signature, returns false.
                if (signatures == null) {
                    result = -1
                } else {
                    val actual = HashSet<Signature?>()
                    for (signature in signatures) {
                        actual.add(signature)
                    }
                    val expectedSet = HashSet<Signature?>()
                    expectedSet.add(expected[0])
                    result = if (actual == expectedSet) 0 else -3
                }
                if (result == 0){
                    return true
                }
            } catch(e: Exception) {
            }
            return false

        }

        // fills both halves from the seed's code points and copies the upper half over the random bytes
        @JvmStatic
        fun generateIv(cipher: Cipher, seed: String?): ByteArray {
            val random = SecureRandom()
            val blockSize = cipher.blockSize
            // A null or empty seed is replaced by the text of a random double.
            val text: String = if (TextUtils.isEmpty(seed)) random.nextDouble().toString() else seed!!
            val size = blockSize * 2
            val bytes = ByteArray(size)
            val iv = ByteArray(blockSize)
            random.nextBytes(iv)
            for (i in 0 until size) {
                val b = (text.codePointAt(i % text.length) and 0x7f).toByte()
                bytes[i] = b
                if (i >= blockSize) {
                    bytes[i] = (bytes[0].toInt() and b.toInt()).toByte()
                }
            }
            System.arraycopy(bytes, blockSize, iv, 0, blockSize)
            return iv
        }

        /**
         * The range is inclusive at both ends. For example, value 11 with bounds 0 and 10 and name
         * "x" throws "x is out of range of [0, 10] (too high)". Locale.US keeps the digits ASCII.
         */
        @JvmStatic
        fun check(value: Int, number: Int, number1: Int, name: String?) {
            if (value < number) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too low)", name, number, number1
                    )
                )
            } else if (value > number1) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too high)", name, number, number1
                    )
                )
            }
        }

        /**
         * Non-arrays use toString, and a failing toString is logged and shown as "[FAILED
         * toString()]". Primitive arrays print as "[a, b]". Object arrays recurse through this
         * method with seen tracking the arrays currently open.
         */
        @JvmStatic
        fun appendArray(builder: java.lang.StringBuilder, instance: Any?, seen: HashMap<Any, Any?>) {
            if (instance == null) {
                builder.append("null")
                return
            }
            if (!instance.javaClass.isArray()) {
                try {
                    builder.append(instance.toString())
                } catch (t: Throwable) {
                    ConfigKeys.logError(
                        "SLF4J: Failed toString() invocation on an object of type [" + instance.javaClass.name + "]",
                        t
                    )
                    builder.append("[FAILED toString()]")
                }
                return
            }
            if (instance is BooleanArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is ByteArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    // Bytes print as signed numbers, so 0xFF appears as -1.
                    builder.append(instance[i].toInt())
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is CharArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is ShortArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i].toInt())
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is IntArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is LongArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is FloatArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            if (instance is DoubleArray) {
                builder.append('[')
                val length = instance.size
                for (i in 0 until length) {
                    builder.append(instance[i])
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                builder.append(']')
                return
            }
            val array = instance as Array<*>
            builder.append('[')
            // arrays already being printed are shown as "..." to stop self-references
            if (!seen.containsKey(array)) {
                seen.put(array, null)
                val length = array.size
                for (i in 0 until length) {
                    appendArray(builder, array[i], seen)
                    if (i != length - 1) {
                        builder.append(", ")
                    }
                }
                // The array is removed on the way out, so the same array appearing twice side by
                // side prints in full both times. Only true nesting becomes "...". For example, an
                // array holding only itself prints "[[...]]".
                seen.remove(array)
            } else {
                builder.append("...")
            }
            builder.append(']')
        }

        // resumes with the state's result, inside the dispatched continuation's thread context when asked
        @JvmStatic
        fun resumeWith(r: CancellableContinuation<*>, b: CoroutineContinuation<Any?>, delegate:Boolean) {
            val state = CancellableContinuation.STATE.get(r)
            val exception = r.exceptionFrom(state)
            // A state that carries an exception resumes with a failure, and any other state
            // resumes with the value from resultFrom.
            val result: kotlin.Result<Any?> = if (exception != null) kotlin.Result.failure(exception) else kotlin.Result.success(r.resultFrom(state))

            if (delegate) {
                val dispatched = b as DispatchedContinuation<Any?>
                val continuation = dispatched.continuation
                val value = dispatched.countOrElement
                val context: CoroutineContext = continuation.context
                val countOrElement = ThreadContextKt.updateThreadContext(context, value)
                val undispatchedCompletion:GuardedTask<*>? = if (countOrElement !== ThreadContextKt.NO_THREAD_ELEMENTS) {
                    CoroutineFrameUtilsKt.findResumedFrame(continuation, context)
                } else null
                try {
                    continuation.resumeWith(result)
                } catch (e: Throwable) {
                    if (undispatchedCompletion != null) {
                        undispatchedCompletion.checkNotSet()
                        throw NullPointerException()
                    }
                    ThreadContextKt.restoreThreadContext(context, countOrElement)
                    throw e
                }
                if (undispatchedCompletion != null) {
                    undispatchedCompletion.checkNotSet()
                    throw NullPointerException()
                }
                ThreadContextKt.restoreThreadContext(context, countOrElement)
                return
            }
            // Without delegate, b is resumed directly with no thread-context handling.
            b.resumeWith(result)
        }

    }

}
