/*
 * A coroutine body that saves the selected emoji to local storage by passing the activity and each
 * selected item's path to EmojiFileUtils.
 */
package com.custom.emoji.maker.ui

import android.app.Activity

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.utils.EmojiFileUtils

import kotlinx.coroutines.CoroutineScope

class SaveEmojiPathsCoroutine(
    private val activity: Activity,
    private val selectedItems: SnapshotStateList<DetailEmojiItemBean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmojiFileUtils.saveToLocalStorage(
            activity,
            selectedItems.map(DetailEmojiItemBean::path)
        )
    }
}
