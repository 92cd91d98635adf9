/*
 * Dismisses the custom folder popup by setting the shared popup state to NONE.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState

class ClosePopupLambda(
    private val popupState: MutableState<CustomFolderActivity.PopupState>
) : () -> Unit {
    override fun invoke() {
        popupState.value = CustomFolderActivity.PopupState.NONE
    }
}
