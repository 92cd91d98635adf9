package com.custom.emoji.maker.ui

/**
 * A shared no-op; calling it never has any side effect.
 */
object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {}
}
