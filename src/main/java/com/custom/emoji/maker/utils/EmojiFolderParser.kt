/*
 * Builds one EmojiFolderBean for each subdirectory of path and appends it to the caller's list.
 * The list is never cleared, so calling parse again adds duplicates. Files inside each folder are
 * classified by name: cover and mask images, an info JSON holding the English title, and
 * everything else as icons.
 */
package com.custom.emoji.maker.utils

import com.blankj.utilcode.util.FileUtils
import com.custom.emoji.maker.bean.EmojiFolderBean
import org.json.JSONObject

class EmojiFolderParser(private val path: String, private val folders: ArrayList<EmojiFolderBean>) {

    fun parse() {
        val fileDirs = FileUtils.listFilesInDir(path)

        fileDirs.forEach { fileDir ->
            val files = FileUtils.listFilesInDir(fileDir)
            var maskPath: String? = null
            var coverPath: String? = null
            var folderName = ""
            // cover, mask and info files are folder metadata; all other files are icons
            val emojiDrawableList = files.mapNotNull { emojiFile ->
                if (emojiFile.name.contains("cover")) {
                    coverPath = emojiFile.path
                    return@mapNotNull null
                }
                if (emojiFile.name.contains("mask")) {
                    maskPath = emojiFile.path
                    return@mapNotNull null
                }
                if (emojiFile.name.contains("info")) {
                    try {
                        val infoStr = EmojiFileUtils.readJsonFromFile(emojiFile)
                        val infoJson = JSONObject(infoStr)
                        // A missing en key throws into the catch below, so the title stays empty.
                        folderName = infoJson.getString("en")
                    } catch (e: Exception) {
                        // an unreadable info file leaves the folder name unchanged
                    }
                    return@mapNotNull null
                }
                // Example: cover.png, info.json, a.png and b.png yield only the paths of a.png and
                // b.png.
                return@mapNotNull emojiFile.path
            }

            val emojiFolder = EmojiFolderBean(
                title = folderName,
                folderPath = fileDir.path,
                emojiList = emojiDrawableList,
                maskImgPath = maskPath,
                coverImgPath = coverPath,
            )
            folders.add(emojiFolder)
        }
    }
}
