/*
 * A callback that sets the activity's popupState to CHOOSE_FOLDER when invoked.
 */
package com.custom.emoji.maker

class OpenFolderPopupAction(
    private val activity: EmojiMakerActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.popupState = EmojiMakerActivity.PopupState.CHOOSE_FOLDER
    }
}
