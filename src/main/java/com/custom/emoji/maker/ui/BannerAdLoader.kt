package com.custom.emoji.maker.ui

import com.custom.emoji.maker.utils.AdManager
import com.google.android.gms.ads.AdView

/**
 * Requests loading of the provided banner ad view.
 */
class BannerAdLoader(private val adView: AdView) {
    fun load() {
        // Each call forwards again; this class keeps no record of earlier loads.
        AdManager.loadBannerAd(adView, true)
    }
}
