/*
 * Wraps a lambda as an ErrorCallback, and both invoke and onError pass the throwable to it.
 */
package app.core

class InvokeOnCancel(val function: (Throwable) -> Unit) : ErrorCallback() {
    override fun onError(e: Throwable) {
        function(e)
    }

    override fun invoke(e: Throwable) {
        onError(e)
    }

    override fun toString(): String = "InvokeOnCancel[${function.javaClass.simpleName}@${hex(this)}]"
}
