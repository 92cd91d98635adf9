/*
 * Suspending wrapper that runs EmojiFileUtils.readAllPartFromAssets and returns once it finishes.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.EmojiFileUtils

suspend fun ReadAssetsCoroutine() {
    EmojiFileUtils.readAllPartFromAssets()
}
