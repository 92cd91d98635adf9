/*
 * A no-argument callback that sets the given popup state to NONE whenever it is invoked.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState

class DismissPopupAction(
    private val popupState: MutableState<CustomFolderActivity.PopupState>
) : Function0<Unit> {
    override fun invoke() {
        popupState.value = CustomFolderActivity.PopupState.NONE
    }
}
