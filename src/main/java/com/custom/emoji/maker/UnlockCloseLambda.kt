/*
 * Closes the unlock tip: logs an unlock_close maker event, then clears the activity's tips entity.
 */
package com.custom.emoji.maker

class UnlockCloseLambda(val activity: EmojiMakerActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onMakerEvent("make_action" to "unlock_close")
        activity.tipsEntity = null
    }

}
