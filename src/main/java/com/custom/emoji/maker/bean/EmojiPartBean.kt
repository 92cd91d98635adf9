/*
 * Groups part files under an integer tag with selected and unselected icons, each part flagged
 * usable.
 */
package com.custom.emoji.maker.bean

data class EmojiPartBean(
    val tag: Int,
    val singleFileList: List<SinglePart>,
    val selectIcon: Int,
    val unselectIcon: Int
) {
    data class SinglePart(
        val path: String,
        var isUsable: Boolean
    )
}
