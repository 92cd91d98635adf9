/*
 * Picks which GuideActivity composable to draw from callLocation: 0 draws Greeting, 1 draws
 * GreetingPreview, and any other value, such as 2 or -1, draws Loading.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable

class GuideGreetingComposable(private val activity: GuideActivity, val m: Int, private val callLocation: Int) {

    @Composable
    operator fun invoke() {
        when (callLocation) {
            0 -> {
                activity.Greeting()
            }
            1 -> {
                activity.GreetingPreview()
            }
            else -> {
                activity.Loading()
            }
        }
    }
}
