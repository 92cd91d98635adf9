/*
 * Describes one emoji folder by title, path, emoji entries and optional cover and mask images.
 */
package com.custom.emoji.maker.bean

import java.io.Serializable

data class EmojiFolderBean(
    val title: String,
    val folderPath: String,
    val emojiList: List<String>,
    val coverImgPath: String?,
    val maskImgPath: String? = ""
) : Serializable
