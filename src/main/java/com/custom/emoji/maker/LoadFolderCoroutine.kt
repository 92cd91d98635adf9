/*
 * Switches to the main dispatcher and suspends until UnlockSuccessCoroutine finishes there for the
 * given item id.
 */
package com.custom.emoji.maker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadFolderCoroutine(activity: MainActivity, itemId: String) {
    withContext(Dispatchers.Main) {
        UnlockSuccessCoroutine(activity, itemId)
    }
}
