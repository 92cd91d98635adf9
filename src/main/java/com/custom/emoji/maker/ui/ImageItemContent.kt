package com.custom.emoji.maker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.DetailEmojiItemBean

/**
 * One cell of the folder grid: the emoji, and in select mode its check mark. When the folder is
 * selectable, a tap turns select mode on and toggles the cell; the entry is replaced, so the list
 * records the change.
 */
class ImageItemContent(
    private val images: SnapshotStateList<DetailEmojiItemBean>,
    private val modifier: Modifier,
    private val selectable: Boolean,
    private val selectModeState: MutableState<Boolean>,
    private val selection: SnapshotStateList<DetailEmojiItemBean>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = images[index]
        Box(modifier = modifier.clickable(enabled = selectable) {
            selectModeState.value = true
            selection[index] = item.copy(isSelect = !item.isSelect)
        }) {
            AsyncImage(model = item.path, contentDescription = null, modifier = Modifier.fillMaxSize())
            if (selectModeState.value) {
                Image(
                    painter = painterResource(if (item.isSelect) R.drawable.ic_checked else R.drawable.ic_uncheck),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                )
            }
        }
    }
}
