/*
 * Callback for the rename dialog: it renames the folder held in the shared folder state, then
 * closes the popup.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils

class RenameFolderLambda(
    val folderState: MutableState<EmojiFolderBean?>,
    val popupState: MutableState<CustomFolderActivity.PopupState>
) : (String) -> Unit {
    override fun invoke(name: String) {
        // With no folder selected, the path is null, and the rename call still runs with that
        // null.
        EmojiFileUtils.renameFolder(
            folderState.value?.folderPath,
            name
        )
        // The popup closes after the rename call returns, whatever that call did.
        popupState.value = CustomFolderActivity.PopupState.NONE
    }

}
