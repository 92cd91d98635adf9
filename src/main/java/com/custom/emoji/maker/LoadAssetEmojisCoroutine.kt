/*
 * Coroutine body that first flushes all custom emoji, then reads the parts from assets, in that
 * order.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.EmojiFileUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadAssetEmojisCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmojiFileUtils.flushAllCustomEmoji()
        EmojiFileUtils.readAllPartFromAssets()
    }
}
