/*
 * Wraps one ad placement of the TopOn (AnyThink) SDK as an interstitial, rewarded video, splash or
 * native ad, chosen by adConfig.type. startLoadAd picks the matching loader, which builds the SDK
 * object, attaches a listener and starts loading. Each listener turns SDK callbacks into AdEvent
 * values for the current onAdEvent handler and logs request, response, show and click events
 * through EmojiLog. observerAd can attach a new handler and scene after loading, and addToCache
 * parks the loaded object in AdManager.cacheAds under its placement. The show methods must come
 * after a load and report ERROR when nothing is ready.
 */
package com.custom.emoji.maker.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener

class ToponAd(private val adConfig: AdConfig){
    private var mInterstitialAd: ATInterstitial?= null //插页广告Interstitial
    private var mRewardVideoAd: ATRewardVideoAd? = null
    private var mNativeAd: NativeAd? = null
    private var splashAd: ATSplashAd? = null
    private var atNative: ATNative?= null
    /**
     * Set to true by every loader's loaded callback, so observerAd can replay LOADED to a handler
     * attached after the load finished.
     */
    private var isAdLoaded = false
    /**
     * Start time for the "wait" value of the show event; reset on each observerAd call.
     */
    private var touchTime = System.currentTimeMillis()
    /**
     * Start time for the "loaded" value of the response event; reset by startLoadAd.
     */
    private var startLoadTime = System.currentTimeMillis()

    /**
     * Receives every event from all four formats; observerAd and addToCache replace it.
     */
    private var onAdEvent: (ToponAd, AdEvent)->Unit = NoOpAdEventHandler.defaultHandler


    /**
     * Builds the interstitial for the placement, wires its callbacks and starts loading; showIts
     * can display it once the SDK reports it ready.
     */
    private fun loadIts(activity: Activity) {
        mInterstitialAd = ATInterstitial(activity, adConfig.adPlacement)
        mInterstitialAd?.let {
            it.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    isAdLoaded = true
                    onAdEvent(this@ToponAd, AdEvent.LOADED)
                    sendAdResponseEvent()
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    onAdEvent(this@ToponAd, AdEvent.ERROR)
                }

                override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.CLICK)
                    sendAdClickEvent(entity)
                }

                override fun onInterstitialAdShow(entity: ATAdInfo?) {
                    // The shared AdManager flag stays true from show until close or video error,
                    // so other code can tell a full-screen ad is up.
                    AdManager.isShowingScreenAd = true
                    onAdEvent(this@ToponAd, AdEvent.SHOW)
                    sendAdShowEvent(entity)
                }

                override fun onInterstitialAdClose(entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.CLOSE)
                    AdManager.isShowingScreenAd = false
                }

                override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
                }

                // A video error is reported as CLOSE and clears the showing flag, so the flag is
                // not left set when playback fails.
                override fun onInterstitialAdVideoError(adError: AdError?) {
                    onAdEvent(this@ToponAd, AdEvent.CLOSE)
                    AdManager.isShowingScreenAd = false
                }
            })
        }
        mInterstitialAd?.load()
    }

    /**
     * Unlike the other formats, native loading only requests the ad; showNative reads the result
     * later through atNative.nativeAd.
     */
    private fun loadNative(context: Context){
        atNative = ATNative(context, adConfig.adPlacement, object : ATNativeNetworkListener{
            override fun onNativeAdLoaded() {
                isAdLoaded = true
                onAdEvent(this@ToponAd, AdEvent.LOADED)
                sendAdResponseEvent()
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                onAdEvent(this@ToponAd, AdEvent.ERROR)
            }
        })
        atNative?.makeAdRequest()
    }

    private fun loadReward(activity: Activity){
        mRewardVideoAd = ATRewardVideoAd(activity, adConfig.adPlacement)
        mRewardVideoAd?.let {
            it.setAdListener(object : ATRewardVideoListener{
                override fun onRewardedVideoAdLoaded() {
                    isAdLoaded = true
                    onAdEvent(this@ToponAd, AdEvent.LOADED)
                    sendAdResponseEvent()
                }

                override fun onRewardedVideoAdFailed(adError: AdError?) {
                    onAdEvent(this@ToponAd, AdEvent.ERROR)
                }

                override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                    AdManager.isShowingScreenAd = true
                    onAdEvent(this@ToponAd, AdEvent.SHOW)
                    sendAdShowEvent(entity)
                }

                override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
                }

                // A failed playback is treated like a close, which resets the showing flag and
                // notifies the handler.
                override fun onRewardedVideoAdPlayFailed(adError: AdError?, entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.CLOSE)
                    AdManager.isShowingScreenAd = false
                }

                override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.CLOSE)
                    AdManager.isShowingScreenAd = false
                }

                override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.CLICK)
                    sendAdClickEvent(entity)
                }

                // REWARDED is a separate event from CLOSE, so the handler sees a reward apart from
                // dismissal.
                override fun onReward(entity: ATAdInfo?) {
                    onAdEvent(this@ToponAd, AdEvent.REWARDED)
                }
            })
        }
        mRewardVideoAd?.load()
    }

    private fun loadSplash(activity: Activity){
        // The 10000 passed to the constructor is the load timeout in milliseconds; if it passes,
        // onAdLoadTimeout reports ERROR just like onNoAdError.
        splashAd = ATSplashAd(activity,adConfig.adPlacement, object : ATSplashExListener{
            override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {}

            override fun onDownloadConfirm(
                p0: Context?,
                p1: ATAdInfo?,
                p2: ATNetworkConfirmInfo?
            ) {}

            override fun onAdLoaded(p0: Boolean) {
                isAdLoaded = true
                onAdEvent(this@ToponAd, AdEvent.LOADED)
                sendAdResponseEvent()
            }

            override fun onNoAdError(adError: AdError?) {
                onAdEvent(this@ToponAd, AdEvent.ERROR)
            }

            override fun onAdShow(p0: ATAdInfo?) {
                AdManager.isShowingScreenAd = true
                onAdEvent(this@ToponAd, AdEvent.SHOW)
                sendAdShowEvent(p0)
            }

            override fun onAdClick(p0: ATAdInfo?) {
                onAdEvent(this@ToponAd, AdEvent.CLICK)
                sendAdClickEvent(p0)
            }

            override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                onAdEvent(this@ToponAd, AdEvent.CLOSE)
                AdManager.isShowingScreenAd = false
            }

            override fun onAdLoadTimeout() {
                onAdEvent(this@ToponAd, AdEvent.ERROR)
            }
        },10000)
        splashAd?.loadAd()
    }

    private fun sendAdClickEvent(atAdInfo: ATAdInfo?) {
        // Sets the shared click flag before logging; adsource and uid fall back to empty strings
        // when the SDK gives no ad info.
        AdManager.isClickAd = true
        EmojiLog.logEvent("adclick",
            "position" to adConfig.adScene,
            "format" to adConfig.type.toString().lowercase(),
            "pid" to adConfig.adPlacement,
            "adsource" to (atAdInfo?.networkName ?: ""),
            "uid" to (atAdInfo?.networkPlacementId ?: "")
        )
    }

    /**
     * Logged by startLoadAd before any loader runs, so each request event comes before its
     * response event.
     */
    private fun sendAdRequestEvent(){
        EmojiLog.logEvent("adrequest",
            "position" to adConfig.adScene,
            "format" to adConfig.type.toString().lowercase(),
            "pid" to adConfig.adPlacement)
    }

    private fun sendAdResponseEvent(){
        // "loaded" is the load time in seconds as a float, for example 1200 ms after startLoadAd
        // gives 1.2.
        EmojiLog.logEvent("adresponse",
            "position" to adConfig.adScene,
            "format" to adConfig.type.toString().lowercase(),
            "pid" to adConfig.adPlacement,
            "loaded" to ((System.currentTimeMillis() - startLoadTime) / 1000f)
        )
    }

    private fun sendAdShowEvent(atAdInfo: ATAdInfo?) {
        // "wait" counts seconds since the last observerAd call, or since construction if it was
        // never called; for example 2500 ms gives 2.5. Missing ad info falls back to empty
        // strings, 0.0 cpm and 0 revenue.
        EmojiLog.logEvent("adshow",
            "position" to adConfig.adScene,
            "format" to adConfig.type.toString().lowercase(),
            "pid" to adConfig.adPlacement,
            "adsource" to (atAdInfo?.networkName ?: ""),
            "uid" to (atAdInfo?.networkPlacementId ?: ""),
            "cpm" to (atAdInfo?.ecpm ?: 0.0),
            "revenue" to (atAdInfo?.publisherRevenue ?: 0),
            "wait" to ((System.currentTimeMillis() - touchTime) / 1000f)
        )
        // Revenue goes to AdManager and Utils only when the SDK passes ad info; when currency is
        // null, "USD" is used for the Facebook value.
        atAdInfo?.let {
            AdManager.syncAdjustValue(it.publisherRevenue, adConfig.adPlacement, it.networkName, it.networkPlacementId)
            AdManager.syncFbValue(it.publisherRevenue, it.currency ?: "USD")
            Utils.syncGoogleValue(it.publisherRevenue)
        }
    }

    fun showIts(activity: Activity){
        // Shows only when the SDK says the interstitial is ready; otherwise the handler gets ERROR
        // and nothing is shown.
        if (mInterstitialAd != null && mInterstitialAd!!.isAdReady){
            mInterstitialAd?.show(activity, ATShowConfig.Builder().build())
        }else{
            onAdEvent(this@ToponAd, AdEvent.ERROR)
        }
    }

    /**
     * Takes the ad that loadNative's request produced; if none is there the handler gets ERROR.
     * The container is cleared first so an earlier ad's views are removed.
     */
    fun showNative(context: Context, container: ATNativeAdView, layoutId: Int){
        atNative?.nativeAd?.let {
            mNativeAd = it
            it.setNativeEventListener(object : ATNativeEventListener{
                override fun onAdImpressed(
                    view: ATNativeAdView?,
                    entity: ATAdInfo?
                ) {
                    // Native impressions send SHOW and the show event but leave
                    // AdManager.isShowingScreenAd untouched, unlike the full-screen formats.
                    onAdEvent(this@ToponAd, AdEvent.SHOW)
                    sendAdShowEvent(entity)
                }

                override fun onAdClicked(
                    view: ATNativeAdView?,
                    entity: ATAdInfo?
                ) {
                    onAdEvent(this@ToponAd, AdEvent.CLICK)
                    sendAdClickEvent(entity)
                }

                override fun onAdVideoStart(p0: ATNativeAdView?) {

                }

                override fun onAdVideoEnd(p0: ATNativeAdView?) {

                }

                override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

                }

            })
            it.setDislikeCallbackListener(object : ATNativeDislikeListener(){
                override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {

                }
            })
            // The layout is inflated on every call, but it is used only in the self-rendered
            // branch below.
            val adView = LayoutInflater.from(context).inflate(layoutId, null)
            container.removeAllViews()
            var extraInfo = ATNativePrepareExInfo()
            // Express ads render themselves into the container. Self-rendered ads first have their
            // material bound into the inflated view, which fills extraInfo, then that view is
            // rendered.
            if (it.isNativeExpress) {
                it.renderAdContainer(container, null)
            } else{
                SelfRenderViewUtil.bindSelfRenderView(context, it.getAdMaterial(), adView, extraInfo);
                it.renderAdContainer(container, adView)
            }
            // prepare runs after rendering and receives the extraInfo filled during binding; then
            // the container is made visible.
            mNativeAd?.prepare(container, extraInfo)
            container.visibility = View.VISIBLE
        }
        ?: run {
            onAdEvent(this@ToponAd, AdEvent.ERROR)
        }
    }

    fun showReward(activity: Activity){
        // Same ready check as showIts: ERROR is reported when the rewarded ad is missing or not
        // ready.
        if (mRewardVideoAd != null && mRewardVideoAd!!.isAdReady){
            mRewardVideoAd?.show(activity)
        }else{
            onAdEvent(this@ToponAd, AdEvent.ERROR)
        }
    }

    fun showSplash(activity: Activity, container: ViewGroup){
        // The splash is shown in the caller's container only when loaded and ready; otherwise
        // ERROR.
        if (splashAd!=null && splashAd!!.isAdReady){
            splashAd?.show(activity, container)
        }else{
            onAdEvent(this@ToponAd, AdEvent.ERROR)
        }
    }

    fun addToCache(){
        // Swaps in NoOpAdEventHandler.ignoringInstance, so the previous caller stops getting
        // events from this cached object until observerAd attaches a new handler.
        onAdEvent = NoOpAdEventHandler.ignoringInstance
        AdManager.cacheAds.put(adConfig.adPlacement, this)
    }

    fun destroy(){
        // Only the native ad is released here; the interstitial, rewarded and splash objects are
        // left as they are.
        mNativeAd?.destory()
    }

    /**
     * Attaches a cached or freshly loading ad to a new scene and handler and restarts the wait
     * timer. When the ad is already loaded, LOADED is sent at once, because the SDK callback has
     * already fired and will not fire again.
     */
    fun observerAd(newScene: String, onAdEvent: (ToponAd, AdEvent)->Unit): ToponAd{
        touchTime = System.currentTimeMillis()
        adConfig.adScene = newScene
        this.onAdEvent = onAdEvent
        if (isAdLoaded){
            onAdEvent(this@ToponAd, AdEvent.LOADED)
        }
        return this
    }

    /**
     * Starts a load for the configured format. The request event is logged first and then the load
     * timer is reset, so "loaded" measures from this call.
     */
    fun startLoadAd(activity: Activity){
        sendAdRequestEvent()
        startLoadTime = System.currentTimeMillis()
        when(adConfig.type){
            AdType.INTERSTITIAL -> {
                loadIts(activity)
            }
            AdType.REWARDED_VIDEO -> {
                loadReward(activity)
            }
            AdType.SPLASH -> {
                loadSplash(activity)
            }
            AdType.NATIVE -> {
                loadNative(activity)
            }
        }
    }

    companion object {
    }
}
