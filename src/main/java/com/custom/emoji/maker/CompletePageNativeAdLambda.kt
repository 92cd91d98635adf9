/*
 * Shows the result page's native ad in Compose. It calls NativeAd with the activity, the
 * "result_native" placement string and 10 dp of horizontal padding, and wraps the call in optional
 * trace markers.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.custom.emoji.maker.ui.NativeAd

class CompletePageNativeAdLambda(private val activity: EmojiCompleteActivity) {

    @Composable operator fun invoke(boxscope: BoxScope, composer: Composer = currentComposer, changed: Int = 0) {
        // Because infix and binds tighter than ==, this tests (changed and 81) == 16. With the
        // default changed of 0 the mask gives 0, so the body never skips and NativeAd is always
        // composed.
        if ((changed and 81 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1353371421, changed, -1,
                    "com.custom.emoji.maker.EmojiCompleteActivity.onCreate.<anonymous>.<anonymous> (EmojiCompleteActivity.kt:41)"
                )
            }
            NativeAd(activity, "result_native", Modifier.padding(horizontal = 10.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
