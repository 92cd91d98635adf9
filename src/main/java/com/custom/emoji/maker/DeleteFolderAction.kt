/*
 * Deletes the folder held in the shared selection state, then closes the popup; the delete event
 * is logged before any file work happens.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.EmojiLog

internal class DeleteFolderAction(
    private val folderState: MutableState<EmojiFolderBean?>,
    private val popupState: MutableState<CustomFolderActivity.PopupState>,
) : () -> Unit {
    override fun invoke() {
        EmojiLog.logEvent("create_page", "action" to "delete_folder")
        val selected = folderState.value
        // With no folder selected, a null path is what gets passed on here.
        EmojiFileUtils.deleteFile(selected?.folderPath)
        popupState.value = CustomFolderActivity.PopupState.NONE
    }
}
