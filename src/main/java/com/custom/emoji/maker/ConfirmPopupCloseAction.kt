/*
 * Ignores the bitmap, sets the activity's popup state to NONE, then sends a close event to the
 * view model.
 */
package com.custom.emoji.maker

import android.graphics.Bitmap

/**
 * 确认弹窗关闭回调
 */
class ConfirmPopupCloseAction(private val activity: EmojiMakerActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.popupState = EmojiMakerActivity.PopupState.NONE
        activity.viewModel.onMakerEvent("make_action" to "confirm_pop_close")
    }
}
