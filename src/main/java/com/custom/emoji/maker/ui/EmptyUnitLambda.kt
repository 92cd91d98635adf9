/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.custom.emoji.maker.ui

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
