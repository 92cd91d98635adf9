/*
 * A shared no-op callback object. Invoking it has no effect at all.
 */
package com.custom.emoji.maker.ui

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
