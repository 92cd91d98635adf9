/*
 * Draws the delete bar shown inside an animated visibility block, wiring its cancel and delete
 * buttons to DetailSelectionAction callbacks that share one selected-items list and one
 * rename-dialog flag. Each callback is remembered against both state objects, so it is rebuilt
 * only when either of them is replaced.
 */
package com.custom.emoji.maker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.custom.emoji.maker.bean.DetailEmojiItemBean

class AnimatedDeleteBarContent(
    private val selectedItems: SnapshotStateList<DetailEmojiItemBean>,
    private val showRenameDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The bar fills the width first, then gets 20dp of bottom padding and 20dp of horizontal
        // padding.
        DeleteBar(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
                .padding(horizontal = 20.dp),
            onCancelClick = remember(selectedItems, showRenameDialog) {
                // The last argument separates cancel (0) from delete (1).
                DetailSelectionAction(selectedItems, showRenameDialog, 0)
            },
            onDeleteClick = remember(showRenameDialog, selectedItems) {
                DetailSelectionAction(selectedItems, showRenameDialog, 1)
            }
        )
    }
}
