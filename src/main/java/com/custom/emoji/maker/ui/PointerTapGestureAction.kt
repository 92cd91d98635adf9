/*
 * Runs inside a pointerInput block and keeps listening for taps until it is cancelled. A long
 * press shows the double-click tip only when shouldDoubleClick is set. A plain tap hides the tip
 * only while tapedItemIndex is a valid index into items.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import com.custom.emoji.maker.bean.DetailEmojiItemBean

private suspend fun PointerInputScope.PointerTapGestureAction(
    shouldDoubleClick: Boolean,
    showDoubleClickTip: MutableState<Boolean>,
    items: SnapshotStateList<DetailEmojiItemBean>,
    tapedItemIndex: Int
) {
    detectTapGestures(
        onLongPress = {
            if (shouldDoubleClick) {
                showDoubleClickTip.value = true
            }
        },
        onTap = {
            if (tapedItemIndex in items.indices) {
                showDoubleClickTip.value = false
            }
        }
    )
}
