/*
 * Holds a modifier and a click handler so that an add-to-WhatsApp button can be drawn later, when
 * this object is invoked inside composition. The kind value picks the style of button that is
 * drawn.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AddToWhatsAppButtonContent(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val flags: Int,
    val size: Int,
    val kind: Int
) {
    /**
     * Any kind other than 0 selects the white button.
     */
    @Composable operator fun invoke() {
        when (kind) {
            0 -> AddToWhatsAppButton(modifier, onClick)
            else -> WhiteAddToWhatsAppButton(modifier, onClick)
        }
    }
}
