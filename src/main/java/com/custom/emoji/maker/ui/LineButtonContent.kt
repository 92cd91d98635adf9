package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LineButtonContent(
    val modifier: Modifier,
    val text: String,
    val fontSize: Int,
    val onClick: () -> Unit,
    val state: Int,
    val defaults: Int,
    val type: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Type 0 draws RedLineButton and any other value draws WhiteLineButton. Both get identical
     * arguments; state is forwarded with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> RedLineButton(
                modifier,
                text,
                fontSize,
                onClick,
                composer,
                updateChangedFlags(state or 0x1),
                defaults
            )
            else -> WhiteLineButton(
                modifier,
                text,
                fontSize,
                onClick,
                composer,
                updateChangedFlags(state or 0x1),
                defaults
            )
        }
    }
}
