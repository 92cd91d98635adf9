package com.custom.emoji.maker.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.EmojiFolderBean

/**
 * Populates the provided mutable list with `DetailEmojiItemBean` wrappers for each emoji in a folder.
 */
class EmojiItemsPopulator(
    private val folder: EmojiFolderBean,
    private val items: SnapshotStateList<DetailEmojiItemBean>
) {
    /**
     * Appends without clearing, so a second call repeats every emoji; an empty folder adds
     * nothing.
     */
    fun populate() {
        folder.emojiList.forEach { res ->
            items.add(DetailEmojiItemBean(res, false))
        }
    }
}
