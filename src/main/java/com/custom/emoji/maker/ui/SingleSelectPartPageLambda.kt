/*
 * Holds a list of single parts and a selection callback and passes both unchanged to
 * SingleSelectPartPage when composed.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composable
import com.custom.emoji.maker.bean.EmojiPartBean

/**
 * Simple content holder for the single-select page.
 */
class SingleSelectPartPageLambda(
    private val parts: List<EmojiPartBean.SinglePart>,
    private val onSelect: (EmojiPartBean.SinglePart) -> Unit
) {
    @Composable
    fun Content() {
        SingleSelectPartPage(parts, onSelect)
    }
}
