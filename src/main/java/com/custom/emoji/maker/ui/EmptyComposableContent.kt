/*
 * A composable body that draws no UI. It takes the composer and the change flags. When those flags
 * show no change and the composer can skip, it skips to the end of its group. Otherwise it only
 * wraps its empty body in a trace start and end pair.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object EmptyComposableContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace events are sent only while a trace is running, so the empty body costs
            // nothing more otherwise.
            if (isTraceInProgress()) {
                traceEventStart(
                    -104719435,
                    changed,
                    -1,
                    "com.custom.emoji.maker.ui.ComposableSingletons\$EmojiMakerUIKt.lambda-4.<anonymous> (EmojiMakerUI.kt:564)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
