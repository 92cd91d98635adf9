/*
 * Wraps a lambda as a function object that forwards every call to it.
 */
package com.custom.emoji.maker.ui

class ActionDelegate(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
