/*
 * A coroutine body that asks AdManager to load a native ad for the given placement key, with the
 * current activity. The result handling is given to a NativeAdStateHandler built around the shared
 * state.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType
import kotlinx.coroutines.CoroutineScope

class LoadNativeAdTask(
    val placementKey: String,
    val activity: Activity,
    val nativeAdWrapperState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdManager.loadAd(
            AdConfig("YOUR_NATIVE_PLACEMENT_ID", placementKey, AdType.NATIVE),
            activity,
            NativeAdStateHandler(nativeAdWrapperState)
        )
    }
}
