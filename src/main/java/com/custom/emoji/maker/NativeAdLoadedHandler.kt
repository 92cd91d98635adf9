/*
 * Ad callback for the test screen: when a native ad reports LOADED, it is shown in the activity's
 * native_ad_view using layout_native_self; other events do nothing.
 */
package com.custom.emoji.maker

import com.anythink.nativead.api.ATNativeAdView
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd

internal class NativeAdLoadedHandler(private val activity: TestActivity) : (ToponAd, AdEvent) -> Unit {
    override fun invoke(ad: ToponAd, event: AdEvent) {
        when (event) {
            AdEvent.LOADED -> {
                ad.showNative(
                    activity,
                    activity.findViewById<ATNativeAdView>(R.id.native_ad_view),
                    R.layout.layout_native_self
                )
            }

            else -> {}
        }
    }
}
