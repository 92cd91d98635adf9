/*
 * Saves the label and the result and re-enters suspendAndThrow with this object, so that function
 * can resume after suspending.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendAndThrowContinuation(continuation: Continuation<Unit>) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The sign bit of label is set before re-entry. The null first argument goes along with
        // it.
        return suspendAndThrow(null, this)
    }
}
