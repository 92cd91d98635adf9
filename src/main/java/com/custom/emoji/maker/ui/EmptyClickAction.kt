/*
 * A shared callback for a click event; invoking it does nothing.
 */
package com.custom.emoji.maker.ui

object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
