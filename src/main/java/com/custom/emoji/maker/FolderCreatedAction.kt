/*
 * Handles a confirmed name from the create-folder popup: it logs success, creates the folder, then
 * hides the popup by resetting the shared state.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.EmojiLog

internal class FolderCreatedAction(
    private val state: MutableState<CustomFolderActivity.PopupState>,
) : (String) -> Unit {
    override fun invoke(folderName: String) {
        EmojiLog.logEvent("create_page", "action" to "folder_make_suc")
        EmojiFileUtils.createNewFolder(folderName)
        state.value = CustomFolderActivity.PopupState.NONE
    }
}
