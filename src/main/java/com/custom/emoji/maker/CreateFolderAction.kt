/*
 * Creates a folder with the given name, then puts the maker screen back on the folder-choosing
 * popup so it can be picked.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.EmojiFileUtils

internal class CreateFolderAction(
    private val activity: EmojiMakerActivity,
) : (String) -> Unit {
    override fun invoke(name: String) {
        EmojiFileUtils.createNewFolder(name)
        activity.popupState = EmojiMakerActivity.PopupState.CHOOSE_FOLDER
    }
}
