/*
 * Collects each item's path, in list order, and passes the paths with the activity to
 * EmojiFileUtils.saveToLocalStorage. Because it is a suspend function, it must be called from a
 * coroutine.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.utils.EmojiFileUtils

private suspend fun SaveEmojisAction(
    activity: Activity,
    items: SnapshotStateList<DetailEmojiItemBean>
) {
    EmojiFileUtils.saveToLocalStorage(activity, items.map { it.path })
}
