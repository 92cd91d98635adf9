package com.custom.emoji.maker.utils

import android.app.Activity

/**
 * The app-page interstitial of Utils: shows the ad once it has loaded and runs onComplete when it
 * closes or when there is none.
 */
class AppPageInterAdHandler(
    private val activity: Activity,
    private val onComplete: () -> Unit
) : (ToponAd, AdEvent) -> Unit {
    override fun invoke(ad: ToponAd, event: AdEvent) {
        when (event) {
            AdEvent.LOADED -> ad.showIts(activity)
            AdEvent.ERROR, AdEvent.CLOSE -> onComplete()
            else -> {}
        }
    }
}
