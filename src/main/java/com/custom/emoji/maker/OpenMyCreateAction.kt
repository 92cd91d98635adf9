/*
 * Opens EmojiMakerActivity from the folder screen, passing "my_create".
 */
package com.custom.emoji.maker

class OpenMyCreateAction(
    private val activity: CustomFolderActivity
) : () -> Unit {
    override fun invoke() {
        EmojiMakerActivity.activityStart(activity, "my_create")
    }
}
