/*
 * A parameterless action that does nothing when it is invoked.
 */
package com.custom.emoji.maker.ui

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
