/*
 * Clears any tip dialog, shows a success toast, and marks currentItem unlocked.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.toast

fun UnlockSuccessCoroutine(activity: MainActivity, currentItem: String) {
    activity.tipsEntity = null
    activity.getString(R.string.unlock_success).toast()
    activity.viewModel.addToUnlock(currentItem)
}
