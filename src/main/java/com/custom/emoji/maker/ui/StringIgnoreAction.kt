/*
 * A string callback that discards its argument, for slots needing no reaction.
 */
package com.custom.emoji.maker.ui

/**
 * StringIgnoreAction：忽略字符串
 */
object StringIgnoreAction : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
