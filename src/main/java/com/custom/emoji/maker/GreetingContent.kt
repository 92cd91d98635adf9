package com.custom.emoji.maker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class GreetingContent(
    private val activity: LanguageActivity,
    private val showLoading: Boolean,
    private val onClick: () -> Unit,
    private val onChange: (Any?) -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Re-renders Greeting with the captured arguments. The incoming changed value is ignored, and
     * the lowest bit of flags is always set before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        activity.Greeting(
            showLoading,
            onClick,
            onChange,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        )
    }
}
