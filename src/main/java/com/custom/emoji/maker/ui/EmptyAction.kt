/*
 * A no-op Function0 for places that need a handler but want nothing done.
 */
package com.custom.emoji.maker.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
