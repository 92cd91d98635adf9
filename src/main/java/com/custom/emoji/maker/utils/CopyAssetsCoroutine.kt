/*
 * Copies each named entry of an asset folder to a destination folder. Entries that list children
 * go to EmojiFileUtils.copyAssetsFile; plain files are streamed across only when the target is
 * missing or its name ends in json.
 */
package com.custom.emoji.maker.utils

import android.content.Context
import android.content.res.AssetManager

import java.io.File
import java.io.FileOutputStream

suspend fun copyAssets(
    subFolder: List<String>, assetDir: String,
    destDir: String, assetManager: AssetManager,
    context: Context
) = subFolder.forEach { sub ->
    val assetPath = "$assetDir/$sub"
    val destPath = "$destDir/$sub"

    // AssetManager.list returns an empty array for a plain file, so a null or empty result is
    // handled as a file.
    val frames = assetManager.list(assetPath)
    when {
        !frames.isNullOrEmpty() -> EmojiFileUtils.copyAssetsFile(
            context, assetPath, destPath
        )
        !File(destPath).exists() || destPath.endsWith("json") -> {
            assetManager.open(assetPath).use { input ->
                FileOutputStream(destPath).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        }
    }
}
