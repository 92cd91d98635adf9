/*
 * Supplies Box content that draws a TipsPopup for the stored tips entity.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.ui.TipsPopup

class TipsPopupContent2(
    private val tips: TipsEntity
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The BoxScope receiver provides Modifier.align, which centers the popup within the
        // enclosing Box.
        TipsPopup(Modifier.align(Alignment.Center), tips)
    }
}
