/*
 * A do-nothing callback; DEFAULT and instance name the same shared object.
 */
package com.custom.emoji.maker

class NoOpLambda(id: Int): Function0<Unit> {
    override fun invoke() {}

    companion object {
        val DEFAULT = NoOpLambda(0)
        val instance = DEFAULT
    }
}
