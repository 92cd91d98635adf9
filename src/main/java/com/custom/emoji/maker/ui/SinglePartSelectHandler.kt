/*
 * Turns a one-argument part callback into the two-argument selection callback by adding the tag of
 * the owning EmojiPartBean.
 */
package com.custom.emoji.maker.ui

import com.custom.emoji.maker.bean.EmojiPartBean

class SinglePartSelectHandler(
    val onSelect: (Int?, EmojiPartBean.SinglePart) -> Unit,
    val parts: EmojiPartBean
) : Function1<EmojiPartBean.SinglePart, Unit> {
    override fun invoke(path: EmojiPartBean.SinglePart) {
        // The tag is read each time the handler is called, not when it is built.
        val tag = parts.tag
        onSelect(tag, path)
    }
}
