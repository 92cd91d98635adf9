/*
 * A no-argument callback that sets the shared popup state back to NONE when invoked.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState

class ClosePopupAction(
    private val popupState: MutableState<CustomFolderActivity.PopupState>
) : Function0<Unit> {
    override fun invoke() {
        popupState.value = CustomFolderActivity.PopupState.NONE
    }
}
