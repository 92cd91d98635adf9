/*
 * A shared action, reached through instance, that does nothing when invoked.
 */
package com.custom.emoji.maker

class NoOpAction4 private constructor() : () -> Unit {
    override fun invoke() {
    }
    companion object {
        val instance = NoOpAction4() }
}
