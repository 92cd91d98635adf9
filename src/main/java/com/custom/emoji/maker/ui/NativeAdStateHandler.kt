package com.custom.emoji.maker.ui

import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd

/** LoadNativeAdTask's callback: a loaded native ad is kept in the state that shows it. */
class NativeAdStateHandler(
    private val nativeAdState: MutableState<*>
) : (ToponAd, AdEvent) -> Unit {
    override fun invoke(ad: ToponAd, event: AdEvent) {
        if (event == AdEvent.LOADED) {
            @Suppress("UNCHECKED_CAST")
            (nativeAdState as MutableState<ToponAd?>).value = ad
        }
    }
}
