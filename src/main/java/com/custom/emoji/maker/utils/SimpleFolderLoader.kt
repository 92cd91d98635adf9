package com.custom.emoji.maker.utils

import com.blankj.utilcode.util.FileUtils
import com.custom.emoji.maker.bean.EmojiFolderBean

class SimpleFolderLoader(
    private val path: String,
    private val folders: ArrayList<EmojiFolderBean>
) {

    /**
     * Appends one bean per entry under path without clearing folders, so calling this twice lists
     * every folder twice.
     */
    fun load() {
        val fileDirs = FileUtils.listFilesInDir(path)

        //The folder name is the file name and the path is the file path
        fileDirs.forEach { fileDir ->
            val files = FileUtils.listFilesInDir(fileDir)
            val originFolderName = fileDir.name
            // An empty directory yields no icons and a null cover.
            val emojiDrawableList = files.map { emojiFile ->
                return@map emojiFile.path
            }
            // the first file before reversing serves as the cover
            val emojiFolder = EmojiFolderBean(
                title = originFolderName ?: "",
                folderPath = fileDir.path,
                emojiList = emojiDrawableList.reversed(),
                coverImgPath = emojiDrawableList.firstOrNull(),
            )
            folders.add(emojiFolder)
        }
    }
}
