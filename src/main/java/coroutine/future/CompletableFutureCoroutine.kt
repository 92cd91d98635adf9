/*
 * Bridges a coroutine to a CompletableFuture. A normal completion completes the future with the
 * value, and a cancellation or failure completes it exceptionally. The BiFunction side cancels the
 * coroutine.
 */
package coroutine.future

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine

class CompletableFutureCoroutine<T>(
    parentContext: CoroutineContext,
    val future: CompletableFuture<T>,
) : AbstractCoroutine<T>(parentContext, true, true), BiFunction<T?, Throwable?, Unit> {

    /**
     * Both the value and the throwable are ignored, so any call cancels the coroutine.
     */
    override fun apply(t: T?, u: Throwable?) {
        cancel()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }
}
