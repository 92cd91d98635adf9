/*
 * Callback that starts EmojiMakerActivity from the main activity, passing "home".
 */
package com.custom.emoji.maker

/**
 * 从主界面打开表情制作界面回调
 */
class OpenHomeAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        EmojiMakerActivity.activityStart(activity, "home")
    }
}
