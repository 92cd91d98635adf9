/*
 * Shared callback that does nothing, for places that require an action.
 */
package com.custom.emoji.maker

internal object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
