/*
 * Dismisses the folder screen's popup by setting the shared popup state back to NONE.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState

internal class DismissPopupAction2(
    private val state: MutableState<CustomFolderActivity.PopupState>,
) : () -> Unit {
    override fun invoke() {
        state.value = CustomFolderActivity.PopupState.NONE
    }
}
