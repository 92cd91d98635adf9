/*
 * Holds a line button's modifier, label, font size and click handler, so the button can be drawn
 * later when this object is invoked inside composition.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LineButtonContent(
    val modifier: Modifier,
    val text: String,
    val fontSize: Int,
    val onClick: () -> Unit,
    val state: Int,
    val defaults: Int,
    val type: Int
) {
    /**
     * Type 0 draws RedLineButton and any other value draws WhiteLineButton. Both get identical
     * arguments.
     */
    @Composable operator fun invoke() {
        when (type) {
            0 -> RedLineButton(
                modifier,
                text,
                fontSize,
                onClick
            )
            else -> WhiteLineButton(
                modifier,
                text,
                fontSize,
                onClick
            )
        }
    }
}
