/*
 * A zero-argument action object whose invocation simply returns Unit.
 */
package com.custom.emoji.maker.ui

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
