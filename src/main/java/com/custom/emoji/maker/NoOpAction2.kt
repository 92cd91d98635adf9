/*
 * A shared singleton callback that does nothing when invoked.
 */
package com.custom.emoji.maker

/**
 * 空回调
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
