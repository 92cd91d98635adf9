/*
 * Turns a folder pick into UI state: invoking it stores the chosen folder, then switches the popup
 * state to the folder menu, both Compose state holders.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.bean.EmojiFolderBean

class FolderSelectHandler(
    val folderState: MutableState<EmojiFolderBean?>,
    val popupState: MutableState<CustomFolderActivity.PopupState>,
) : (EmojiFolderBean) -> Unit {
    override fun invoke(emojiFolderBean: EmojiFolderBean) {
        folderState.value = emojiFolderBean
        popupState.value = CustomFolderActivity.PopupState.FOLDER_MENU
    }
}
