/*
 * Keeps the modifier, the part list and the selection callback, so that the part tab pager can be
 * drawn later when this object is invoked.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.bean.EmojiPartBean

class PartTabPagerContent(
    val modifier: Modifier,
    val list: List<EmojiPartBean>,
    val onPartSelected: (Int?, EmojiPartBean.SinglePart) -> Unit,
    val changed: Int
) {
    /**
     * Draws the part tab pager with the captured arguments.
     */
    @Composable operator fun invoke() {
        MakerPartTabPager(modifier, list, onPartSelected)
    }
}
