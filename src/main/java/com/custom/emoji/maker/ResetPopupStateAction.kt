/*
 * Hides any popup on the maker screen by resetting its popup state to NONE.
 */
package com.custom.emoji.maker

internal class ResetPopupStateAction(private val activity: EmojiMakerActivity) : () -> Unit {
    override fun invoke() {
        activity.popupState = EmojiMakerActivity.PopupState.NONE
    }
}
