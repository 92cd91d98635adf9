/*
 * Wraps a call to the activity's Greeting composable so its loading flag and callbacks travel
 * together as one invocable object.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable
import com.custom.emoji.maker.LanguageActivity.LanguageBean

class GreetingContent(
    private val activity: LanguageActivity,
    private val showLoading: Boolean,
    private val onClick: () -> Unit,
    private val onChange: (LanguageBean) -> Unit,
    private val flags: Int
) {
    /**
     * Re-renders Greeting with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        // The three stored values are passed to Greeting unchanged.
        activity.Greeting(
            showLoading,
            onClick,
            onChange
        )
    }
}
