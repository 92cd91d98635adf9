/*
 * A no-op callback carrying a kind; the two shared instances differ only in kind.
 */
package com.custom.emoji.maker.ui

class UnitActionSwitch(val kind: Int) : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val FIRST = UnitActionSwitch(0)
        val SECOND = UnitActionSwitch(1)
    }
}
