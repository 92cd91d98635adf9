/*
 * Small shared helpers. toast posts to the main handler, so it can be called from any thread.
 * noRippleClickable drops the press indication, and log writes at warn level under one tag.
 */
package com.custom.emoji.maker.utils

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.custom.emoji.maker.App

/**
 * run in main thread
 */
fun toast(msg: String) {
    Utils.mainHandler.post { Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show() }
}

@JvmName("toastText")
fun String.toast() = toast(this)

/**
 * 没有墨水点动画修饰符
 */
fun Modifier.noRippleClickable(
    onClick: () -> Unit,
) = this.composed {
    this.clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}


fun log(msg: String) {
    Log.w("EmojiMaker", msg)

}
