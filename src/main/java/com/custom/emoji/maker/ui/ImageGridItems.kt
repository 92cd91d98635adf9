/*
 * Fills a lazy grid with one cell for each image in the observed list. Each cell is drawn by
 * ImageItemContent, and every cell gets the same selectable setting and the same shared boolean
 * state. The cell modifier is built once for each invocation and reused for every item.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.DetailEmojiItemBean
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.custom.emoji.maker.ui.theme.mainGray

class ImageGridItems(
    val columnScope: ColumnScope,
    val images: SnapshotStateList<DetailEmojiItemBean>,
    val selectable: Boolean,
    val state: MutableState<Boolean>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // Square cells weighted inside the column, with a thin rounded gray border
        val modifier = Modifier.aspectRatio(1.0f)
        // with(columnScope) brings ColumnScope's weight extension into reach, which a plain
        // Modifier chain lacks. The cell is made square before the weight and the border are
        // added.
        val itemModifier = with(columnScope) { modifier.weight(1.0f) }
            .border(0.4.dp, mainGray, RoundedCornerShape(5.dp))
        // The key and span arguments are null, so grid items are tracked by position. ImageItemKey
        // goes into the content-type slot. An empty list gives no cells.
        scope.items(images.size, null, null,
            ImageItemKey(images),
            { ImageItemContent(images, itemModifier, selectable, state, images)(this, it) })
    }
}
