package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AddToWhatsAppButtonContent(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val flags: Int,
    val size: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Any kind other than 0 selects the white button. The incoming changed value is ignored; flags
     * are forwarded with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> AddToWhatsAppButton(modifier, onClick, composer, updateChangedFlags(flags or 1), size)
            else -> WhiteAddToWhatsAppButton(modifier, onClick, composer, updateChangedFlags(flags or 1), size)
        }
    }
}
