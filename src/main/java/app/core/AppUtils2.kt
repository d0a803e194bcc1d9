/*
 * Gathers unrelated helpers behind one class whose constructor mode matters only to encode.
 * Instances serve as a fade-in animator factory, a Glide file encoder, a supplier of fresh
 * LinkedHashMaps and a token callback. That callback turns refreshed TokenData into an auth-token
 * request. The companion holds static helpers: RxJava fast paths that subscribe an observer
 * straight from a Callable source, payment-state notification, property lookups,
 * collection-to-array copying, Triple DES wrapping, logging, and blocking task awaiting. It also
 * reads a table directory to locate the 'meta' table and its emoji metadata block. Shared mutable
 * state lives in companion fields such as miuiType, which detectMiuiType fills lazily under the
 * companion's lock.
 */
package app.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import c.t.m.g.`g3$a`
import com.alipay.sdk.app.IAgentPayCallback
import com.alipay.sdk.app.PayState
import com.alipay.sdk.m.l.c
import com.bumptech.glide.load.EncodeStrategy
import com.ralnebex.redpacketsdk.bean.TokenData
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.operators.maybe.MaybeToObservable
import io.reactivex.internal.operators.single.SingleToObservable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Properties
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import androidx.window.layout.WindowMetricsCalculator as MetricsCalculator
import com.bumptech.glide.load.Options as EncoderOptions
import com.bumptech.glide.load.engine.Resource as ResourceHandle
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedGifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import io.reactivex.exceptions.Exceptions as FatalErrors
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks

private typealias MapperFunction = io.reactivex.functions.Function<Any?, Any?>
private typealias CompleteObserver = io.reactivex.CompletableObserver
private typealias CompletionSource = io.reactivex.CompletableSource
private typealias ValueObserver = io.reactivex.Observer<Any?>
private typealias MaybeValueSource = io.reactivex.MaybeSource<Any?>
private typealias SingleValueSource = io.reactivex.SingleSource<Any?>

/**
 * mode is fixed at construction and read only by encode, where 6 picks the ByteBuffer path and
 * every other value picks the GIF path; the other interface methods ignore it.
 */
class AppUtils2(@JvmField val mode: Int) : AnimatorFactory,
    FileEncoder<Any>, Supplier2<Any>, TokenCallback<Any>, ResultCallback2<Any?> {

    // The calculator argument is not used; this always builds a mode 8 instance, which encode
    // treats as the GIF path.
    constructor(windowMetricsCalculator: MetricsCalculator) : this(8)

    // Each call returns a new empty map, so callers never share one, and insertion order is kept.
    override fun get2(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    // errorMsg is not read; the same fixed line is logged under the RedPacket tag for every
    // failure.
    override fun onError(errorMsg: String?) {
        CollectionUtils2.log(
            "RedPacket",
            "Refresh Sign Error :sign data is  null"
        )
    }

    override fun onSuccess(data: Any?) {
        // The cast throws if data is null or not a TokenData, before anything is logged.
        val tokenData = data as TokenData
        CollectionUtils2.log(
            "RedPacket",
            "Refresh Sign Success"
        )
        // Setting autoRegister before the params are built means reg_hongbao_user is always sent
        // as "1".
        tokenData.autoRegister = "1"
        val requester = ImageCaptureConfig()
        val url = ApiUrls.redPacketAuthTokenUrl
        ContextHolder2.getInstance()
        // Values are copied straight from tokenData and may be null, which the map's value type
        // allows.
        val params = HashMap<String, String?>()
        params["partner"] = tokenData.authPartner
        params["user_id"] = tokenData.appUserId
        params["timestamp"] = tokenData.timestamp
        params["reg_hongbao_user"] = tokenData.autoRegister
        params["sign"] = tokenData.authSign
        // Sends the five params to the auth-token URL; the outcome of the request is not observed
        // here.
        requester.requestWithParams(params, url)
    }

    // Returns a one-element array holding a 300 ms linear alpha animation from fully transparent
    // to opaque on the view; it is not started here.
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        animator.setDuration(300L)
        animator.setInterpolator(LinearInterpolator())
        return arrayOf<Animator>(animator)
    }

    // SOURCE makes Glide cache the original data rather than transformed output, which matches
    // encode writing the raw bytes.
    override fun getEncodeStrategy(options: EncoderOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    // Both branches turn an IOException into false, so true means ByteBufferUtil.toFile finished;
    // other exceptions, such as a failed cast, propagate to the caller.
    override fun encode(data: Any, file: File, options: EncoderOptions): Boolean {
        when (mode) {
            6 -> {
                // In mode 6 data must be a ByteBuffer, and it is written as given.
                val byteBuffer = data as ByteBuffer
                var result: Boolean
                try {
                    ByteBufferUtil.toFile(byteBuffer, file)
                    result = true
                } catch (e: IOException) {
                    // 3 is Log.DEBUG, so the failure is logged only when the tag allows debug
                    // output.
                    if (Log.isLoggable(
                            "ByteBufferEncoder",
                            3
                        )
                    ) {
                        Log.d(
                            "ByteBufferEncoder",
                            "Failed to write data",
                            e
                        )
                    }
                    result = false
                }
                return result
            }
            else -> {
                // Every other mode expects a Glide Resource that wraps a GifDrawable.
                val drawable = (data as ResourceHandle<*>).get() as AnimatedGifDrawable
                var result: Boolean
                try {
                    // asReadOnlyBuffer has its own position and limit, so writing the file leaves
                    // the drawable's buffer where it was.
                    ByteBufferUtil.toFile(
                        drawable.buffer.asReadOnlyBuffer(),
                        file
                    )
                    result = true
                } catch (e: IOException) {
                    // 5 is Log.WARN, the level Log.w writes at.
                    if (Log.isLoggable(
                            "GifEncoder",
                            5
                        )
                    ) {
                        Log.w(
                            "GifEncoder",
                            "Failed to encode GIF drawable data",
                            e
                        )
                    }
                    result = false
                }
                return result
            }
        }
    }

    /** LogUtil's name for privateIsInt: whether lines at this android.util.Log priority are written. */
    fun isCompatibleVersion(level: Int): Boolean {
        return privateIsInt(level)
    }

    // True for priority 5 (Log.WARN) and above, so WARN, ERROR and ASSERT pass; for example 4
    // gives false and 6 gives true.
    fun privateIsInt(i: Int): Boolean {
        return 5 <= i
    }

    companion object {

        @JvmStatic
        fun round(value: Float): Int {
            // Rounds half away from zero: 2.5 becomes 3.0 and then 3, -2.5 becomes -3.0 and then
            // -3, and 1.4 becomes 1.9, which truncates to 1. Out-of-range values clamp as
            // Float.toInt does.
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }

        @JvmStatic
        fun sumInt(values: IntArray): Int {
            // An empty array gives 0, and a sum past Int.MAX_VALUE wraps around.
            var sum = 0
            for (value in values) {
                sum += value
            }
            return sum
        }

        /**
         * Returns false when source is not a Callable so the caller can subscribe the normal way;
         * otherwise it fully drives the observer and returns true.
         */
        @JvmStatic
        fun completeFromCallable(source: Any?, mapper: MapperFunction, observer: CompleteObserver): Boolean {
            val disposable = EmptyDisposable.INSTANCE
            if (source is Callable<*>) {
                val completion: CompletionSource? = try {
                    // The callable runs synchronously on the calling thread, and a null value is
                    // treated as an empty source.
                    val value = source.call()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        // A null from the mapper becomes a NullPointerException, which the catch
                        // below delivers through onError.
                        ObjectChecks.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                        mapped as CompletionSource
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    // Fatal errors such as VirtualMachineError are rethrown; every other throwable
                    // goes to the observer.
                    FatalErrors.throwIfFatal(e)
                    // The observer protocol needs onSubscribe before any terminal event, hence the
                    // empty disposable first.
                    observer.onSubscribe(disposable)
                    observer.onError(e)
                    return true
                }
                if (completion == null) {
                    observer.onSubscribe(disposable)
                    observer.onComplete()
                    return true
                }
                // The mapped source subscribes the observer itself and so sends its own
                // onSubscribe.
                completion.subscribe(observer)
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun maybeFromCallable(
            source: Any?,
            mapper: MapperFunction,
            observer: ValueObserver
        ): Boolean {
            // Same flow as completeFromCallable, except that EmptyDisposable.error and complete
            // send onSubscribe and the terminal event together.
            if (source is Callable<*>) {
                val maybe: MaybeValueSource? = try {
                    val value = source.call()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        ObjectChecks.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                        mapped as MaybeValueSource
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    EmptyDisposable.error(e, observer)
                    return true
                }
                if (maybe == null) {
                    EmptyDisposable.complete(observer)
                    return true
                }
                // MaybeToObservable.create adapts the observer so that a Maybe success arrives as
                // onNext followed by onComplete.
                maybe.subscribe(MaybeToObservable.create(observer))
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun singleFromCallable(
            source: Any?,
            mapper: MapperFunction,
            observer: ValueObserver
        ): Boolean {
            if (source is Callable<*>) {
                val single: SingleValueSource? = try {
                    val value = source.call()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        ObjectChecks.requireNonNull(mapped, "The mapper returned a null SingleSource")
                        mapped as SingleValueSource
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    EmptyDisposable.error(e, observer)
                    return true
                }
                if (single == null) {
                    EmptyDisposable.complete(observer)
                    return true
                }
                // SingleToObservable.create wraps the observer so that the single success value
                // arrives as onNext and then onComplete.
                single.subscribe(SingleToObservable.create(observer))
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun getSystemProperty(key: String?): String? {
            try {
                // android.os.SystemProperties is not in the public SDK, so its static get(key,
                // default) is reached by reflection with a null receiver. A missing key yields the
                // passed default.
                return Class.forName("android.os.SystemProperties").getMethod(
                    "get",
                    String::class.java, String::class.java
                ).invoke(null, key, "") as String?
            } catch (e: Exception) {
                e.printStackTrace()
                // A reflection failure returns the same value as a missing key, so callers cannot
                // tell the two apart.
                return ""
            }
        }

        @JvmStatic
        fun toResultMap(result: c): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["resultStatus"] = result.a.toString()
            map["memo"] = result.b
            map["result"] = ""
            return map
        }

        @JvmStatic
        fun notifyPayState(callback: IAgentPayCallback?, result: Map<String, String?>?) {
            try {
                var data = result
                // A null result is replaced by the map built from c.valueOf("FAILED"), so the
                // callback is always given a map.
                if (data == null) {
                    data = toResultMap(c.valueOf("FAILED"))
                }
                val status = data["resultStatus"]
                // Only a resultStatus equal to the text "9000" maps to SUCCESS; any other value,
                // including a missing key, gives FAIL.
                val state =
                    if (9000.toString() == status) PayState.SUCCESS else PayState.FAIL
                // A null callback throws here, which the catch logs, so the debug line is skipped
                // in that case.
                callback!!.onPayStateChange(state, data)
                DeviceLog.logDebug("mspl", "onPayStateChange state: $state data: $data")
            } catch (e: Throwable) {
                DeviceLog.logThrowable(e)
            }
        }

        /**
         * Cached codes: 1 when either version key is in build.prop, 2 when neither is, and 0 when
         * detection failed or has not run. A failure stores 0, so the next call reads the file
         * again. The companion lock keeps concurrent first calls from reading it twice.
         */
        @JvmStatic
        @Synchronized
        fun detectMiuiType(): Int {
            if (miuiType == 0) {
                var stream: FileInputStream? = null
                try {
                    val properties = Properties()
                    // build.prop in the system root directory is parsed as a java.util.Properties
                    // file.
                    val file = File(Environment.getRootDirectory(), "build.prop")
                    stream = FileInputStream(file)
                    properties.load(stream)
                    miuiType = if (properties.getProperty("ro.miui.ui.version.code", null) == null && properties.getProperty(
                            "ro.miui.ui.version.name",
                            null
                        ) == null
                    ) 2 else 1
                } catch (e: Throwable) {
                    DeviceLog.logError("get isMIUI failed", e)
                    miuiType = 0
                } finally {
                    StreamUtils.closeQuietly(stream)
                }
                DeviceLog.log(0, "isMIUI's value is: $miuiType")
            }
            return miuiType
        }

        @JvmStatic
        @Synchronized
        fun isMiuiType1(): Boolean {
            // This and detectMiuiType lock the same companion monitor; Kotlin monitors are
            // reentrant, so the nested call does not block.
            return detectMiuiType() == 1
        }

        @JvmStatic
        @Synchronized
        fun isMiuiType2(): Boolean {
            return detectMiuiType() == 2
        }

        @JvmStatic
        fun allNonNull(vararg values: Any?): Boolean {
            for (value in values) {
                if (value == null) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isEmptyArray(
            values: Array<Any?>?
        ): Boolean {
            return values == null || values.isEmpty()
        }

        @JvmStatic
        fun isEmptyBytes(
            bytes: ByteArray?
        ): Boolean {
            return bytes == null || bytes.isEmpty()
        }

        @JvmStatic
        fun isEmptyCollection(
            collection: Collection<*>?
        ): Boolean {
            return collection == null || collection.isEmpty()
        }

        @JvmStatic
        fun isEmptyString(
            text: String?
        ): Boolean {
            // Only null and length 0 count as empty; whitespace-only text does not.
            return text == null || text.isEmpty()
        }

        /**
         * Follows the Collection.toArray(T[]) contract. The given array is reused when big enough,
         * with a null right after the last element; otherwise a new array of the same component
         * type is made. It trusts the iterator over size, so a collection that changes during the
         * copy still yields exactly the elements seen.
         */
        @JvmStatic
        fun toTypedArray(
            collection: Collection<*>,
            array: Array<Any?>
        ): Array<Any?> {
            val size = collection.size
            var index = 0
            // An empty collection only nulls slot 0 of a non-empty array and then returns that
            // array.
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection keeps the runtime component type, so a String[] argument
                        // gives a String[] result.
                        java.lang.reflect.Array.newInstance(
                            array.javaClass.componentType,
                            size
                        ) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // The array is full at this point: it is returned if iteration is done, or
                        // grown if elements remain.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by half, capped near the maximum array size
                            var newSize = next * 3 + 1 ushr 1
                            // The infix ushr applies after the arithmetic and treats the sum as
                            // unsigned. For next 10 that is 31 ushr 1 = 15. Once next*3+1 exceeds
                            // 32 bits the result can drop to next or below, and the cap is used
                            // instead.
                            if (newSize <= next) {
                                newSize = 2147483645
                                // Throws only when the array already holds the capped count and
                                // cannot grow any further.
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Iteration ended early. The caller's own array gets a null terminator
                            // at index next, while an array made here is trimmed to next elements.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Same walk as toTypedArray without a caller array: it starts at size and grows or trims
         * as the iterator dictates. It returns the shared EMPTY_OBJECT_ARRAY when nothing is
         * iterated.
         */
        @JvmStatic
        fun toObjectArray(
            collection: Collection<*>
        ): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by half, capped near the maximum array size
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_OBJECT_ARRAY
        }

        @JvmStatic
        fun getBooleanProperty(property: String, defValue: Boolean): Boolean {
            try {
                val props = System.getProperties()
                // The raw map lookup comes first because it also finds a Boolean put straight into
                // Properties, which getProperty returns as null.
                var value: Any? = props[property]
                if (value == null) {
                    // getProperty also consults the defaults table, which the raw lookup does not.
                    value = props.getProperty(property)
                }
                if (value != null) {
                    if (value is String) {
                        // With defValue true, anything but "false" (ignoring case) is true; with
                        // defValue false, only "true" counts. For example "yes" gives true in the
                        // first case and false in the second.
                        return if (defValue) !value.equals("false", ignoreCase = true) else value.equals("true", ignoreCase = true)
                    }
                    // Values of any other type fall through to defValue.
                    if (value is Boolean) {
                        return value
                    }
                }
            } catch (e: SecurityException) {
                // the whole property set is not readable, ask for the single key
                try {
                    val result = System.getProperty(property)
                    if (result != null) {
                        return if (defValue) !result.equals("false", ignoreCase = true) else result.equals("true", ignoreCase = true)
                    }
                } catch (ignored: SecurityException) {
                }
            }
            return defValue
        }

        @JvmStatic
        fun findViewByIdRecursive(viewId: Int, containerView: View?): View? {
            if (containerView !is ViewGroup) {
                return null
            }
            val childCount = containerView.childCount
            for (i in 0 until childCount) {
                val view = containerView.getChildAt(i).findViewById<View>(viewId)
                if (view != null) {
                    return view
                }
            }
            return null
        }

        @JvmStatic
        fun encryptDesede(key: String, iv: String, data: ByteArray): ByteArray? {
            try {
                // Key bytes use the platform default charset; a length the DESede cipher rejects
                // makes init throw, which ends in the catch and a null result.
                val keySpec = SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                // The IV bytes come from CipherUtils.generateIv; CBC init fails if their length
                // does not match the cipher's block size.
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(CipherUtils.generateIv(cipher, iv)))
                // Any exception from key setup to doFinal gives null, so callers cannot tell a bad
                // key from bad data.
                return cipher.doFinal(data)
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun decryptDesede(key: String, iv: String, data: ByteArray): ByteArray? {
            try {
                val keySpec = SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                // Uses the same key and IV derivation as encryptDesede, so decryption only works
                // with the same key and iv strings.
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(CipherUtils.generateIv(cipher, iv)))
                return cipher.doFinal(data)
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun logUnknown(priority: Int, tag: String?, msg: String?) {
            // A null msg becomes the text "null" rather than throwing, and the tag is prefixed
            // with "unknown:".
            Log.println(priority, "unknown:$tag", msg.toString())
        }

        @JvmStatic
        fun logUnknownWithThrowable(priority: Int, tag: String?, msg: String?, throwable: Throwable?) {
            // The stack trace goes after a newline; Log.getStackTraceString gives an empty string
            // for a null throwable.
            Log.println(priority, "unknown:$tag", "$msg\n${Log.getStackTraceString(throwable)}")
        }

        @JvmStatic
        @Throws(ExecutionException::class, InterruptedException::class)
        fun awaitTask(task: Task2<*>): Any? {
            // This blocks until the task ends, so it is refused on the main looper's thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("await must not be called on the UI thread")
            }
            // Reading completed needs TaskImpl's lock, so any other Task2 implementation fails
            // this cast.
            val taskImpl = task as TaskImpl<*>
            val isComplete = synchronized(taskImpl.lock) {
                taskImpl.completed
            }
            // Fast path: a finished task is answered without registering any listener.
            if (isComplete) {
                if (task.getException() != null) {
                    throw ExecutionException(task.getException())
                }
                return task.getResult()
            }
            val latchedResult = LatchHolder.LatchedResult<Any?>()
            val runners = TaskRunners.instance
            // Both listeners run on the callback executor and share latchedResult, whose latch is
            // awaited next with no timeout; an interrupt surfaces as InterruptedException.
            taskImpl.addListener(CompletionListenerTask<Any?>(runners.callbackExecutor, latchedResult))
            taskImpl.addListener(TaskCompletionListener<Any?>(runners.callbackExecutor, latchedResult))
            latchedResult.latch.await()
            if (task.getException() != null) {
                throw ExecutionException(task.getException())
            }
            return task.getResult()
        }

        @JvmStatic
        fun submitTask(callable: Callable<*>): TaskImpl<*> {
            val executorService = TaskRunners.instance.executor
            val taskSource = TaskSource<Any?>()
            try {
                // Returns at once while BackgroundTask2 runs the callable on the shared executor.
                // If execute throws, the exception is stored on the task, so awaiting callers see
                // it instead of the submitter.
                executorService.execute(BackgroundTask2(taskSource, callable, 5, false))
            } catch (e: Exception) {
                taskSource.setException(e)
            }
            return taskSource.task
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(fileDescriptor: MappedByteBuffer): MetadataHeader {
            // duplicate shares the bytes but has its own position and byte order, so the caller's
            // buffer keeps its state.
            val buffer = fileDescriptor.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            // jump signature
            buffer.position(buffer.position() + 4)
            // Masking reads the count as unsigned, so 0xFFFF gives 65535 and hits the cap instead
            // of turning negative.
            val chunkNum = buffer.short.toInt() and 0xffff
            if (chunkNum > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the rest of the header. Each directory record below is 16 bytes: tag, 4
            // skipped bytes, offset and 4 more skipped bytes.
            buffer.position(buffer.position() + 6)
            var offset = -1L
            for (i in 0 until chunkNum) {
                val type = buffer.int
                buffer.position(buffer.position() + 4)
                // Masking makes the offset unsigned, so 0xFFFFFFFF reads as 4294967295 rather than
                // -1 and cannot be mistaken for the not-found marker.
                val tableOffset = buffer.int.toLong() and 0xffffffffL
                buffer.position(buffer.position() + 4)
                // 'meta' table tag
                if (1835365473 == type) {
                    offset = tableOffset
                    break
                }
            }
            if (offset != -1L) {
                // The arithmetic reduces to setting the position to offset, truncated to Int.
                buffer.position(buffer.position() + (offset - buffer.position()).toInt())
                // Skips 12 bytes of the table's own header, then reads an unsigned 32-bit entry
                // count.
                buffer.position(buffer.position() + 12)
                val chunkNum1 = buffer.int.toLong() and 0xffffffffL
                var index = 0L
                while (index < chunkNum1) {
                    // Each entry is 12 bytes: tag, offset from the table start, and a third int
                    // that is read and discarded.
                    val type = buffer.int
                    val tableOffset = buffer.int.toLong() and 0xffffffffL
                    buffer.int
                    // 'Emji' and 'emji' data tags
                    if (1164798569 != type && 1701669481 != type) {
                        index++
                        continue
                    }
                    // Entry offsets are relative to the table, so the table's own offset is added
                    // back.
                    buffer.position((tableOffset + offset).toInt())
                    val imageMetadata = MetadataHeader()
                    // The block is read little-endian, unlike the big-endian directory; the change
                    // affects only this duplicate.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // Absolute reads leave the position alone. If position 1000 holds 16, the root
                    // is at 1016; if 1016 holds 8, the vtable starts at 1008.
                    val metadataOffset = buffer.getInt(buffer.position())
                    val tableOffset1 = buffer.position() + metadataOffset
                    imageMetadata.buffer = buffer
                    imageMetadata.offset = tableOffset1
                    val vtableOffset = tableOffset1 - buffer.getInt(tableOffset1)
                    imageMetadata.tableOffset = vtableOffset
                    imageMetadata.version = buffer.getShort(vtableOffset).toInt()
                    return imageMetadata
                }
            }
            // Reached when there is no 'meta' record or none of its entries carries either data
            // tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmField
        var miuiType = 0

        @JvmField
        var context: Context? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var primaryDoubles: DoubleArray? = null

        @JvmField
        var secondaryDoubles: DoubleArray? = null

        /**
         * Shared zero-length result of toObjectArray; having no slots, sharing it cannot leak
         * writes between callers.
         */
        @JvmField
        val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)

        /**
         * Built when the companion is initialised; mode 2 takes the GIF path in encode.
         */
        @JvmField
        val MODE_2_INSTANCE = AppUtils2(2)

        /** LogUtil's name for MODE_2_INSTANCE. */
        @JvmField
        val typeTwoInstance = MODE_2_INSTANCE

    }

}
