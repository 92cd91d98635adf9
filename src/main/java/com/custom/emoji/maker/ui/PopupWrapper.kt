/*
 * Chooses between two full-screen popups when composed, and gives both of them the same dismiss
 * callback and box content.
 */
package com.custom.emoji.maker.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class PopupWrapper(
    private val onDismissRequest: () -> Unit,
    private val content: @Composable BoxScope.() -> Unit,
    private val changed: Int,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // mode 0 selects the IME-aware popup
        if (mode == 0) {
            FullImeScreenPopup(onDismissRequest, content)
        } else {
            // Any nonzero mode, such as 1 or 2, uses the plain popup.
            FullScreenPopup(onDismissRequest, content)
        }
    }
}
