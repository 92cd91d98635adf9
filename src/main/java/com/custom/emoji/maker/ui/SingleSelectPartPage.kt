/*
 * Fills a lazy grid with one image for each part. A part shows as selected when it equals the
 * current value of the selected state.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.bean.EmojiPartBean

class SingleSelectPartPage(
    val list: List<EmojiPartBean.SinglePart>,
    val selected: MutableState<EmojiPartBean.SinglePart?>,
    val callback: (EmojiPartBean.SinglePart) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // On a click, the selection state is set before the callback runs, so the callback already
        // sees the new selection. An empty list adds no items.
        scope.items(list.size) { index ->
            SinglePartImage(selected.value == list[index], list[index]) { selected.value = list[index]; callback(list[index]) }
        }
    }
}
