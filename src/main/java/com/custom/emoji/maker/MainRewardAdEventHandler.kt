package com.custom.emoji.maker

import androidx.lifecycle.Lifecycle
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd
import kotlin.jvm.internal.Ref

class MainRewardAdEventHandler(
    private val activity: MainActivity,
    private val rewarded: Ref.BooleanRef,
    private val onResult: (slotEnabled: Boolean, userCancel: Boolean) -> Unit
) : Function2<ToponAd, AdEvent, Unit> {

    override fun invoke(ad: ToponAd, event: AdEvent) {
        when (event) {
            AdEvent.LOADED -> {
                // The reward is shown only if the activity is alive and resumed. Otherwise the
                // loaded ad is cached instead of shown.
                if (!activity.isDestroyed && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ad.showReward(activity)
                } else {
                    ad.addToCache()
                    // The unlock ends as not watched, so the loading goes; a retry shows the cached ad.
                    onResult(false, true)
                }
            }

            AdEvent.ERROR -> onResult(false, false)
            AdEvent.CLOSE -> {
                // Closing without a reward counts as the user cancelling
                if (rewarded.element) {
                    onResult(true, false)
                } else {
                    onResult(false, true)
                }
            }

            // This just flags the reward. The result is reported on CLOSE, so a reward arriving
            // after CLOSE is never reported.
            AdEvent.REWARDED -> rewarded.element = true
            else -> return
        }
    }
}
