/*
 * Handles the outcome of an unlock attempt for one item. It always clears the loading flag first.
 * On success it loads the item's folder on the IO dispatcher, and on failure it shows a retry
 * dialog.
 */
package com.custom.emoji.maker

import androidx.lifecycle.lifecycleScope
import com.custom.emoji.maker.bean.TipsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 解锁结果回调
 */
class UnlockResultHandler(private val activity: MainActivity, private val currentItem: String) :
    (Boolean, Boolean) -> Unit {
    override fun invoke(success: Boolean, adSkipped: Boolean) {
        activity.isShowLoading = false
        if (success) {
            // The launch is tied to the activity's lifecycle, so it is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                LoadFolderCoroutine(activity, currentItem)
            }
        } else {
            val title = activity.getString(R.string.error)
            // Success is checked first, so adSkipped only chooses the error text when the unlock
            // failed.
            val content = if (adSkipped) {
                activity.getString(R.string.tips_skip_ad_unlock_error)
            } else {
                activity.getString(R.string.tips_net_unlock_error)
            }
            val okText = activity.getString(R.string.retry)
            val onOk = RetryUnlockAction(activity, currentItem)
            val onClose = HomeClickAction(activity, 3)
            // Setting tipsEntity shows the dialog. Retry goes to RetryUnlockAction, and closing
            // goes to HomeClickAction with index 3.
            activity.tipsEntity = TipsEntity(title, content, okText, true, onOk, onClose)
        }
    }
}
