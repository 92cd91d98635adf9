/*
 * Holds one emoji image path with a mutable selection flag.
 */
package com.custom.emoji.maker.bean

data class DetailEmojiItemBean(
    val path: String,
    var isSelect: Boolean
)
