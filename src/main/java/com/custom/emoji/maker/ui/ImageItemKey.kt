package com.custom.emoji.maker.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.custom.emoji.maker.bean.DetailEmojiItemBean

/**
 * Content type of a grid cell: every cell is of one kind (null), whatever its image.
 */
class ImageItemKey(
    private val images: SnapshotStateList<DetailEmojiItemBean>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
