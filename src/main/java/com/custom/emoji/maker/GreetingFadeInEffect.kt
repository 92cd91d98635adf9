/*
 * A suspend effect that sets the shared alpha straight to 1f, full opacity, in a single step.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class GreetingFadeInEffect(
    private val alpha: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alpha.floatValue = 1f
    }
}
