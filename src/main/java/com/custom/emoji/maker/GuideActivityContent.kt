/*
 * Fills the screen with a surface in the theme's background color and draws the guide activity's
 * Greeting content inside it.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GuideActivityContent(activity: GuideActivity) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        activity.Greeting()
    }
}
