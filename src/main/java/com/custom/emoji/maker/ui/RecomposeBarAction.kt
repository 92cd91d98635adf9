/*
 * Composes one of two bars with the same modifier and two callbacks. Kind 0 shows the delete bar,
 * and any other kind shows the single-part unlock popup.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RecomposeBarAction(private val modifier: Modifier,
    private val secondaryAction: () -> Unit,
    private val primaryAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Both branches pass the same three arguments in the same order.
            0 -> DeleteBar(
                modifier,
                secondaryAction,
                primaryAction
            )

            else -> UnlockSinglePartPopup(
                modifier,
                secondaryAction,
                primaryAction
            )
        }
    }
}
