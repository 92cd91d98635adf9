/*
 * Scans the emoji_custom folder in the cache directory on the IO dispatcher into a list of folder
 * beans, then posts that list in reverse order to EmojiFileUtils.customEmojiFolders.
 */
package com.custom.emoji.maker.utils

import com.custom.emoji.maker.App
import com.custom.emoji.maker.bean.EmojiFolderBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCustomEmojiFolders() {
    val baseDir = App.instance.cacheDir.absolutePath + "/emoji_custom"
    val list = arrayListOf<EmojiFolderBean>()
    withContext(Dispatchers.IO) { SimpleFolderLoader(baseDir, list).load() }
    val customEmojiFolders = EmojiFileUtils.customEmojiFolders
    customEmojiFolders.postValue(list.reversed())
}
