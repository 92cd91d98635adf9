/*
 * Centers the loading popup within the enclosing Box; as a BoxScope extension it can only be
 * called inside a Box.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.LoadingPopup

@Composable
fun BoxScope.LoadingPopupOverlay() {
    LoadingPopup(
        modifier = Modifier.align(Alignment.Center)
    )
}
