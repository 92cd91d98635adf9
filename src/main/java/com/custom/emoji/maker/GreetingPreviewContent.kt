/*
 * Chooses which language preview to render. previewType 0 calls Greeting with fixed arguments and
 * empty callbacks, and any other value calls GreetingPreview.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable

class GreetingPreviewContent(
    private val activity: LanguageActivity,
    private val previewType:Int,
) {
    @Composable
    operator fun invoke() {
        if (previewType == 0) {
            activity.Greeting(
                true,
                {},
                LanguageItemNoOpLambda.DEFAULT
            )
        } else {
            activity.GreetingPreview()
        }
    }
}
