/*
 * Abstract base that keeps cancellable listeners in a copy-on-write list, along with an active
 * flag and a callback.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class ListenerRegistry3 {
    val listeners =
        CopyOnWriteArrayList<Cancellable2>()
    var active = false
    var callback: FunctionReferenceImpl? = null
    abstract fun refresh()
}
