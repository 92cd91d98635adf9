/*
 * Supplies a shared no-argument callback whose invocation does nothing.
 */
package com.custom.emoji.maker.ui

object EmptyAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
