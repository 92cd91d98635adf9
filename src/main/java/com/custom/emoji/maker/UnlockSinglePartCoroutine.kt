/*
 * Unlocks one part in two steps. First it records the unlock through EmojiFileUtils on the
 * caller's dispatcher, then it runs UnlockBitmapAction on the main thread.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.EmojiFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockSinglePartCoroutine(
    private val i: Int,
    private val activity: EmojiMakerActivity,
    private val path: String
) {
    suspend fun invoke() {
        EmojiFileUtils.onSinglePartUnlock(i, path)
        // UnlockBitmapAction receives this main-dispatcher coroutine scope.
        withContext(Dispatchers.Main) {
            UnlockBitmapAction(i, activity, path).invoke(this)
        }
    }
}
