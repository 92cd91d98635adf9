/*
 * A singleton no-op callback, for use as a default value.
 */
package com.custom.emoji.maker.ui

object EmptyDefaultCallback : () -> Unit {
    override fun invoke() = Unit
}
