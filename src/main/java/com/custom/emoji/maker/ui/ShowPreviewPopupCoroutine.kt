/*
 * Provides a suspending block that sets the popup state to true when it runs in a coroutine.
 */
package com.custom.emoji.maker.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class ShowPreviewPopupCoroutine(private val popupState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        popupState.value = true
    }
}
