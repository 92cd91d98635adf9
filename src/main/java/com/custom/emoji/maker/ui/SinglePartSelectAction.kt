/*
 * Builds a click action for one part at a given index. It records the index as the current
 * selection and then hands the part to the callback.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.MutableState

import com.custom.emoji.maker.bean.EmojiPartBean

class SinglePartSelectAction(private val index: Int,
    private val onSelect: (EmojiPartBean.SinglePart) -> Unit,
    private val part: EmojiPartBean.SinglePart,
    private val selectionState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Because the state is updated first, the callback already sees the new index.
        selectionState.value = index
        onSelect(part)
    }
}
