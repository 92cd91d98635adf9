/*
 * Passes PixelCopy's result code to eb.a, together with the stored flag and callback.
 */
package app.dispatch2

import android.view.PixelCopy

import com.inmobi.media.eb

import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val completed: Ref.BooleanRef,
    val callback: eb,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        eb.a(completed, callback, result)
    }
}
