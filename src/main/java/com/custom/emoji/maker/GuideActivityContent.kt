package com.custom.emoji.maker

import androidx.compose.animation.opqqo_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GuideActivityContent(activity: GuideActivity) {
    // Fills the whole screen so the theme background shows behind the guide content.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // opqqo_2 takes the activity and the constant 13.
        opqqo_2(activity, 13)
    }
}
