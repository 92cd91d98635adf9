package com.custom.emoji.maker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * callLocation 0 draws Greeting, 1 draws GreetingPreview, and any other value draws Loading.
 */
class GuideGreetingComposable(private val activity: GuideActivity, val m: Int, private val callLocation: Int)
    : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        when (callLocation) {
            0 -> {
                // composer is dereferenced with !! only when changed and 11 equals 2. A null
                // composer throws there.
                if ((changed and 11 != 2) || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1000139408, changed, -1,
                            "com.custom.emoji.maker.GuideActivity.GreetingPreview.<anonymous> (GuideActivity.kt:179)")
                    }
                    // m shl 3 and 112 moves m into the next flag slot. For example, m 1 gives 8,
                    // and m 15 gives 112.
                    activity.Greeting(null, composer, m shl 3 and 112, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Setting bit 1 before updateChangedFlags marks a forced recomposition. For
                // example, m 0 becomes 1.
                activity.GreetingPreview(composer, updateChangedFlags(m or 1))
            }
            else -> {
                activity.Loading(composer, updateChangedFlags(m or 1))
            }
        }
    }
}
