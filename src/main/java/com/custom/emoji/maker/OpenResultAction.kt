/*
 * Opens EmojiMakerActivity from the completion screen, passing "result".
 */
package com.custom.emoji.maker

class OpenResultAction(
    private val activity: EmojiCompleteActivity
) : () -> Unit {
    override fun invoke() {
        EmojiMakerActivity.activityStart(activity, "result")
    }
}
