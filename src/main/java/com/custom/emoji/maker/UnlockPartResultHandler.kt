/*
 * Receives the outcome of an ad unlock for one part: loading is hidden first in every case, then
 * success adds the part in a background coroutine, while failure reports unlock_fail and shows an
 * error tip.
 */
package com.custom.emoji.maker

import androidx.lifecycle.lifecycleScope
import com.custom.emoji.maker.bean.TipsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UnlockPartResultHandler(
    private val activity: EmojiMakerActivity,
    private val position: Int,
    private val bitmapPath: String,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(flag: Boolean, isSkip: Boolean) {
        activity.isShowLoading = false
        if (flag) {
            // Launched on IO in the activity's lifecycle scope, so the work is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = { UnlockSinglePartCoroutine(position, activity, bitmapPath).invoke() }
            )
        } else {
            activity.viewModel.onMakerEvent("status" to "unlock_fail")
            // The message depends on isSkip; retry restarts the ad unlock for the same position
            // and path.
            val tipsEntity = TipsEntity(
                activity.getString(R.string.error),
                activity.getString(if (isSkip) R.string.tips_skip_ad_unlock_error else R.string.tips_net_unlock_error),
                activity.getString(R.string.retry),
                true,
                { activity.unlockByAd(position, bitmapPath) },
                UnlockCloseLambda(activity)
            )

            activity.tipsEntity = tipsEntity
        }
    }
}
