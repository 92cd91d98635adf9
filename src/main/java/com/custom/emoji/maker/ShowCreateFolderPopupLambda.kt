/*
 * Opens the create-folder popup by setting the emoji maker activity's popup state.
 */
package com.custom.emoji.maker

class ShowCreateFolderPopupLambda(val activity: EmojiMakerActivity) : () -> Unit {

    override fun invoke() {
        activity.popupState = EmojiMakerActivity.PopupState.CREATE_FOLDER

    }
}
