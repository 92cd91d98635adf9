/*
 * Carries suspension state for BitmapFactoryDecoder.decode. It stores the label, a semaphore, a
 * saved argument and the last result between suspensions.
 */
package image.decode

import coil.decode.BitmapFactoryDecoder

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Semaphore

class DecodeContinuation(
    val decoder: BitmapFactoryDecoder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var semaphore: Semaphore? = null
    var savedArg: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and then re-enters decode with this object, so decode can
        // read the fields saved here.
        label = label or Int.MIN_VALUE
        return decoder.decode(this)
    }
}
