/*
 * Shows the folder-name editor at the bottom centre, filled from the folder held in folderState.
 * Both callbacks are built from the two shared states, so confirming works on the same folder the
 * caller put there.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.EditFolderNamePopup

class FolderNamePopupContent(
    private val nameState: MutableState<CustomFolderActivity.PopupState>,
    private val folderState: MutableState<EmojiFolderBean?>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        EditFolderNamePopup(
            folderState.value,
            modifier = scope.run { Modifier.align(Alignment.BottomCenter) },
            onDismiss = remember(nameState) { DismissPopupAction(nameState) },
            onConfirm = remember(folderState, nameState) {
                RenameFolderLambda(
                    folderState,
                    nameState
                )
            }
        )
    }
}
