/*
 * Reacts to WelcomeActivity's splash ad events: a loaded ad is shown or cached, a shown ad sets
 * isAdShow, and a closed or failed ad sets isCanJump.
 */
package com.custom.emoji.maker

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd

class SplashAdEventLambda(private val activity: WelcomeActivity): Function2<ToponAd, AdEvent, Unit> {

    // Splash ad callbacks, dispatched on the AdEvent
    override fun invoke(ad: ToponAd, adEvent: AdEvent) {
        when (adEvent) {
            AdEvent.LOADED -> {
                // The ad is shown over the content view only while the activity is alive and
                // resumed; otherwise it is cached instead.
                if (activity.isDestroyed.not() && activity.lifecycle.currentState == Lifecycle.State.RESUMED) ad.showSplash(activity, activity.findViewById<ViewGroup>(android.R.id.content)!!)
                else ad.addToCache()
            }
            AdEvent.SHOW -> { activity.isAdShow = true }
            // CLOSE and ERROR both allow the welcome screen to move on.
            AdEvent.CLOSE -> { activity.isCanJump.setValue(true) }
            AdEvent.ERROR -> { activity.isCanJump.setValue(true) }
            else -> {}
        }
    }
}
