/*
 * Renders the stored text in white at the stored font size as label content for a row-based
 * button.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * Provides the text content for the green action button.
 */
class GreenButtonTextLambda(
    private val text: String,
    private val fontSize: TextUnit
) {
    /**
     * The RowScope parameter only matches a row content slot's shape and is never read.
     */
    @Composable
    fun Content(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize
        )
    }
}
