/*
 * Copies the bundled emoji_sticker assets into the cache directory, then creates a default-named
 * custom folder when the cache's emoji_custom directory lists nothing.
 */
package com.custom.emoji.maker.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.custom.emoji.maker.R

class DefaultEmojiInitializer(val context: Context) {

    suspend fun initialize() {
        val targetPath = context.cacheDir.absolutePath + "/emoji_sticker"
        // The !! throws if the asset directory cannot be listed, and distinct drops repeated names
        // before copying.
        val libraries = context.assets.list("emoji_sticker")!!.map { it.substringBefore('/') }.distinct()
        copyAssets(libraries, "emoji_sticker", targetPath, context.assets, context)

        val customEmojiList = FileUtils.listFilesInDir(context.cacheDir.absolutePath + "/emoji_custom")
        if (customEmojiList.isEmpty()) {
            EmojiFileUtils.createNewFolder(context.getString(R.string.default_folder_name))
        }
    }
}
