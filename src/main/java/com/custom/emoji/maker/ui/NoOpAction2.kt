package com.custom.emoji.maker.ui

/**
 * Empty callback used where an action is required but nothing should happen.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
