/*
 * Responds to the new-folder button by logging the click and switching the shared popup state so
 * the create-folder popup shows.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.utils.EmojiLog

internal class NewFolderClickAction(
    private val state: MutableState<CustomFolderActivity.PopupState>,
) : () -> Unit {
    override fun invoke() {
        EmojiLog.logEvent("create_page", "action" to "click_new_folder")
        state.value = CustomFolderActivity.PopupState.CREATE_FOLDER
    }
}
