package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.LoadingPopup

/**
 * One shared lambda; the BoxScope receiver is what lets the popup use align to center itself.
 */
class LoadingPopupLambda {
    companion object {
        // Full-screen popup content: a loading indicator centered in the box
        val instance: @Composable BoxScope.() -> Unit = {
            LoadingPopup(
                Modifier.align(Alignment.Center)
            )
        }
    }
}
