/*
 * Runs after a successful unlock: it adds the bitmap at the given position, clears the tip dialog,
 * shows a success toast and reports unlock_suc.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.toast
import kotlinx.coroutines.CoroutineScope

internal class UnlockBitmapAction(
    private val position: Int,
    private val activity: EmojiMakerActivity,
    private val bitmapPath: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.addBitmap(position, bitmapPath)
        activity.tipsEntity = null
        toast(activity.getString(R.string.unlock_success))
        activity.viewModel.onMakerEvent("status" to "unlock_suc")
    }
}
