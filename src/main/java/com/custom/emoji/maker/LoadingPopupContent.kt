/*
 * Centres the loading popup in the caller's box. As an object it holds no state, so one instance
 * serves every caller.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.LoadingPopup

object LoadingPopupContent {
    @Composable
    operator fun invoke(scope: BoxScope) {
        LoadingPopup(scope.run { Modifier.align(Alignment.Center) })
    }
}
