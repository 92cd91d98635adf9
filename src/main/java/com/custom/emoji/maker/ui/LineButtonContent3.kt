/*
 * Holds the arguments for a LineButton call and draws that button when invoked, so the button can
 * be handed around as composable content and drawn later.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class LineButtonContent3(
    private val modifier: Modifier,
    private val text: String,
    private val containerColor: Color,
    private val contentColor: Color,
    private val containerTint: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LineButton(
            modifier,
            text,
            containerColor,
            contentColor,
            containerTint,
            onClick
        )
    }
}
