/*
 * Serves as one Comparator whose behaviour depends on kind. The context is cast differently for
 * each kind, so a context or element of the wrong type throws ClassCastException.
 */
package compare.adapters

import androidx.credentials.webauthn.Cbor

import com.google.firebase.firestore.core.DocumentViewChange
import com.google.firebase.firestore.core.View

import java.util.Comparator

import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ComparatorAdapter<T>(
    val context: Any?,
    val kind: Int,
) : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        when (kind) {
            0 -> Cbor.opqop(context as Ref.ObjectRef<*>, a as ByteArray, b as ByteArray)
            1 -> View.opqop(context as View, a as DocumentViewChange, b as DocumentViewChange)
            else -> {
                // Tries the selectors in order and returns the first nonzero comparison. Example:
                // if the selectors give (1, 1) and then (2, 5), the result is -1. compareValues
                // puts null before non-null, and an empty array returns 0.
                val comparisons = context as Array<(T) -> Comparable<*>?>
                comparisons.fold(initial = 0) { x, y ->
                    when {
                        x != 0 -> x
                        else -> compareValues(y(a), y(b))
                    }
                }
            }
        }
}
