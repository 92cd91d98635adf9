/*
 * Draws the emoji maker's loading popup, centred inside the BoxScope it is given. The companion's
 * DEFAULT lets callers reuse one shared instance.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.LoadingPopup

class EmojiMakerLoadingPopupLambda(id: Int) {
    @Composable operator fun invoke(boxscope: BoxScope, composer: Composer = currentComposer, changed: Int = 0) {
        // If the caller left the BoxScope's change bits empty (changed and 14 is 0), the composer
        // is asked whether boxscope differs from last time, and 4 (changed) or 2 (same) is
        // recorded.
        val changed1 = if (changed and 14 == 0)
            changed or
                    (if (composer.changed(boxscope)) 4 else 2) else changed
        // The body skips only when the masked flags equal 18. With the default changed of 0,
        // changed1 is 2 or 4, and 2 and 91 is 2 while 4 and 91 is 0, so the popup is always
        // recomposed.
        if ((changed1 and 91 == 18) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -81457471,
                    changed,
                    -1,
                    "com.custom.emoji.maker.ComposableSingletons\$EmojiMakerActivityKt.lambda-1.<anonymous> (EmojiMakerActivity.kt:211)"
                )
            }
            // align is a BoxScope member, so with(boxscope) is needed to call it on Modifier.
            LoadingPopup(with(boxscope) { Modifier.align(Alignment.Center) })
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        val DEFAULT = EmojiMakerLoadingPopupLambda(3)
    }
}
