/*
 * Shows the folder-name editor at the bottom centre for the maker screen. Both dismiss and confirm
 * go to actions bound to the activity.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.EditFolderNamePopup

class NameFolderPopupContent(private val activity: EmojiMakerActivity) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // These callbacks are not remembered, so new action objects are created on every
        // recomposition.
        EditFolderNamePopup(
            modifier = scope.run { Modifier.align(Alignment.BottomCenter) },
            onDismiss = ShowFolderChooserAction(activity),
            onConfirm = CreateFolderAction(activity)
        )
    }
}
