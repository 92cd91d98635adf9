/*
 * Builds a no-argument callback over a shared list of detail items and a visibility flag. Mode 0
 * clears every item's selection. Any other mode deletes the files of the selected items and keeps
 * only the unselected ones. Both branches set the flag to false.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.utils.EmojiFileUtils

class DetailSelectionAction(
    private val items: SnapshotStateList<DetailEmojiItemBean>,
    private val visibleState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Items stay in the list here; only their selection flags are reset.
            0 -> {
                items.forEach { item -> item.isSelect = false }
                visibleState.value = false
            }

            else -> {
                visibleState.value = false
                val remaining = mutableListOf<DetailEmojiItemBean>()
                items.forEach { item ->
                    if (item.isSelect) {
                        EmojiFileUtils.deleteFile(item.path)
                    } else {
                        remaining += item
                    }
                }
                // Clearing and refilling the list leaves only unselected items, in their original
                // order, with one replacement instead of a removal per item.
                items.clear()
                items.addAll(remaining)
            }
        }
    }
}
