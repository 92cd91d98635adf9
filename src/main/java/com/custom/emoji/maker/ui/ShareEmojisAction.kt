package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.utils.EmojiFileUtils

/**
 * The folder page's "Share": shares the folder's emojis with another app.
 */
class ShareEmojisAction(
    private val activity: Activity,
    private val images: SnapshotStateList<DetailEmojiItemBean>
) : () -> Unit {
    override fun invoke() {
        EmojiFileUtils.shareEmojiFolder(activity, images.map { it.path })
    }
}
