/*
 * Draws one pager page of part choices: it looks up the part at the page index and shows that
 * part's single files in a single-select page.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import com.custom.emoji.maker.bean.EmojiPartBean

class PartPagerPage(
    private val parts: List<EmojiPartBean>,
    private val onItemSelectedAction: (Int?, EmojiPartBean.SinglePart) -> Unit
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // getOrNull makes an out-of-range page draw nothing; for example, page 3 of a three-part
        // list draws nothing.
        parts.getOrNull(page)?.let { part ->
            SingleSelectPartPage(
                part.singleFileList,
                SinglePartSelectHandler(onItemSelectedAction, part)
            )
        }
    }
}
