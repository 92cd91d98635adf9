/*
 * Wraps the given content in a Box that fills all available space. BoxScope is passed through so
 * the children can use align.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun FullScreenPopupContent(
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), content = content)
}
