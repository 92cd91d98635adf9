package com.custom.emoji.maker

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd

/**
 * Reordering AdEvent constants changes this handler, because it matches on ordinal.
 */
class SplashAdEventLambda(private val activity: WelcomeActivity): Function2<ToponAd, AdEvent, Unit> {

    // Splash ad callbacks, dispatched on the AdEvent ordinal
    override fun invoke(ad: ToponAd, adEvent: AdEvent) {
        when (adEvent.ordinal) {
            0 -> {
                // The splash is shown only on a live, resumed activity; otherwise the ad is cached
                // for later.
                if (activity.isDestroyed.not() && activity.lifecycle.currentState == Lifecycle.State.RESUMED) ad.showSplash(activity, activity.findViewById<ViewGroup>(android.R.id.content)!!)
                else ad.addToCache()
            }
            1 -> { activity.isAdShow = true }
            // Ordinals 5 and 4 both allow the welcome screen to move on.
            5 -> { activity.isCanJump.setValue(true) }
            4 -> { activity.isCanJump.setValue(true) }
            else -> {}
        }
    }
}
