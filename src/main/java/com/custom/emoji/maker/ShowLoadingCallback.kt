/*
 * Writes each received Boolean into the completion activity's showLoading property, whatever mode
 * holds.
 */
package com.custom.emoji.maker

class ShowLoadingCallback(
    private val activity: EmojiCompleteActivity,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        when (mode) {
            0 -> activity.showLoading = show
            else -> activity.showLoading = show
        }
    }
}
