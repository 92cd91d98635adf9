/*
 * Composable content for a Box that draws the loading popup centered; align is only available on
 * the BoxScope receiver.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.LoadingPopup

internal object LoadingPopupContent2 {
    @Composable
    operator fun BoxScope.invoke() {
        LoadingPopup(Modifier.align(Alignment.Center))
    }
}
