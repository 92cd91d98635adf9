/*
 * Moves the maker screen from save confirmation to the folder-choosing popup, then reports a
 * confirm_pop_save maker event.
 */
package com.custom.emoji.maker

import android.graphics.Bitmap

internal class ConfirmSaveAction(
    private val activity: EmojiMakerActivity,
) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        activity.popupState = EmojiMakerActivity.PopupState.CHOOSE_FOLDER

        activity.viewModel.onMakerEvent("make_action" to "confirm_pop_save")
    }
}
