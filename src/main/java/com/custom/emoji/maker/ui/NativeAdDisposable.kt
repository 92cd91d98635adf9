package com.custom.emoji.maker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.utils.ToponAd

/**
 * Disposable that destroys the provided TopOn native ad on disposal.
 */
class NativeAdDisposable(private val nativeAdState: MutableState<ToponAd?>) : DisposableEffectResult {
    /**
     * Reads the state at disposal time, so whichever ad is held then is destroyed; null skips it.
     */
    override fun dispose() {
        nativeAdState.value?.destroy()
    }
}
