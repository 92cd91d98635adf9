/*
 * A stateless no-op callback with an empty block body.
 */
package com.custom.emoji.maker.ui

object EmptyUnitCallback : () -> Unit {
    override fun invoke() {}
}
