/*
 * Provides box content that shows a tips popup for the given entity, centered in the enclosing
 * box.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.custom.emoji.maker.bean.TipsEntity

class TipsPopupContent(private val tips: TipsEntity) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Running inside the box scope is what makes the align modifier available to the popup.
        with(scope) {
            TipsPopup(modifier = Modifier.align(Alignment.Center), tips)
        }
    }
}
