/*
 * Shows the folder-name editor at the bottom centre of the caller's box. Its dismiss and confirm
 * callbacks are both built from the shared popup state that this class is given.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.ui.EditFolderNamePopup

class CreateFolderPopupContent(
    private val nameState: MutableState<CustomFolderActivity.PopupState>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        EditFolderNamePopup(
            modifier = scope.run { Modifier.align(Alignment.BottomCenter) },
            onDismiss = remember(nameState) { ClosePopupAction(nameState) },
            onConfirm = remember(nameState) { FolderCreatedAction(nameState) }
        )
    }
}
