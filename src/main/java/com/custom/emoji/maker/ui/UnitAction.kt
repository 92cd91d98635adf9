/*
 * Supplies a shared no-argument callback whose invocation has no effect.
 */
package com.custom.emoji.maker.ui

object UnitAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
