/*
 * Composable root for the language screen: a full-screen light grey surface that hosts the
 * greeting content.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class LanguageSurfaceLambda(
    val activity: LanguageActivity,
    val enabled: Boolean
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke(){
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color(0xFFF5F6F7)
        ) {
            // The activity and the enabled flag are passed through unchanged, and the content is
            // drawn at once inside the surface.
            LanguageGreetingContent(activity,enabled).invoke()
        }
    }
}
