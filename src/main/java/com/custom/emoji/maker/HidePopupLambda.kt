/*
 * Closes any open emoji maker popup by setting the activity's popup state to NONE.
 */
package com.custom.emoji.maker

class HidePopupLambda(private val activity: EmojiMakerActivity) : () -> Unit {
    override fun invoke() {
        activity.popupState = EmojiMakerActivity.PopupState.NONE

    }
}
