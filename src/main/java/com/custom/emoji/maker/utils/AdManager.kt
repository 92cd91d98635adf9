package com.custom.emoji.maker.utils

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object AdManager {
    /** Set when an ad is clicked, so the return from the ad's page opens no hot splash. */
    var isClickAd = false

    /** True while a full-screen ad (splash, interstitial, rewarded) is shown. */
    var isShowingScreenAd = false

    /** Loaded or loading ads parked by placement until a screen asks for that placement. */
    val cacheAds: MutableMap<String, ToponAd> = mutableMapOf()

    /**
     * Hands loadCallback the cached ad of the placement, if there is one (LOADED is replayed when
     * it has loaded), else starts a new request.
     */
    fun loadAd(adConfig: AdConfig, acitvity: Activity, loadCallback: (ToponAd, AdEvent) -> Unit) {
        val cached = cacheAds.remove(adConfig.adPlacement)
        if (cached != null) {
            cached.observerAd(adConfig.adScene, loadCallback)
            return
        }
        ToponAd(adConfig).observerAd(adConfig.adScene, loadCallback).startLoadAd(acitvity)
    }

    /** Loads an ad into the cache unless the placement has one; a failed load leaves the cache. */
    fun preLoadAd(adConfig: AdConfig, activity: Activity) {
        if (cacheAds.containsKey(adConfig.adPlacement)) return
        val ad = ToponAd(adConfig)
        ad.addToCache()
        ad.observerAd(adConfig.adScene) { failed, event ->
            if (event == AdEvent.ERROR) cacheAds.remove(adConfig.adPlacement, failed)
        }.startLoadAd(activity)
    }

    /** A native ad for the placement: onLoadSuccess gets the loaded ad, onLoadFail a failed load. */
    fun loadNativeWithToponAd(
        placementId: String,
        context: Activity,
        onLoadSuccess: (ToponAd) -> Unit,
        onLoadFail: () -> Unit
    ) {
        loadAd(AdConfig(placementId, placementId, AdType.NATIVE), context) { ad, event ->
            when (event) {
                AdEvent.LOADED -> onLoadSuccess(ad)
                AdEvent.ERROR -> onLoadFail()
                else -> {}
            }
        }
    }

    fun createMutableSizeAdmobBanner(activity: Activity): AdView = AdView(activity)

    /** Requests a banner for the view; every caller asks for a new one (isRefresh true). */
    fun loadBannerAd(adView: AdView, isRefresh: Boolean) {
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Reports an impression's revenue (USD) to Adjust. */
    fun syncAdjustValue(revenue: Double, placement: String, networkName: String?, networkPlacementId: String?) {
        val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_SOURCE_PUBLISHER)
        adRevenue.setRevenue(revenue, "USD")
        adRevenue.setAdRevenueNetwork(networkName)
        adRevenue.setAdRevenueUnit(placement)
        adRevenue.setAdRevenuePlacement(networkPlacementId)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * Facebook's app events would take the impression's revenue; the Facebook SDK is not part of
     * this app's build, so nothing is sent.
     */
    fun syncFbValue(revenue: Double, currency: String) {
    }
}
