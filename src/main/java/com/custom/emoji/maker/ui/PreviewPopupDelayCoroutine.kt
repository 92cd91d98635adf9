/*
 * Reacts to the preview visibility flag: it hides the popup at once, waits 300 ms, then hands the
 * bitmap to the shown or hidden callback, and a null flag does nothing.
 */
package com.custom.emoji.maker.ui

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * PreviewPopupDelayCoroutine：预览延迟回调协程
 */
class PreviewPopupDelayCoroutine(
    private val onShown: (Bitmap) -> Unit,
    private val bitmap: Bitmap,
    private val onHidden: (Bitmap) -> Unit,
    private val previewVisibleState: MutableState<Boolean?>,
    private val popupShownState: MutableState<Boolean>,
) {

    suspend fun run() {
        if (previewVisibleState.value == true) {
            popupShownState.value = false
            delay(300)
            onShown(bitmap)
        }
        // The flag is read again after the first delay, so if it turned false during that wait,
        // both callbacks run, in order.
        if (previewVisibleState.value == false) {
            popupShownState.value = false
            delay(300)
            onHidden(bitmap)
        }
    }
}
