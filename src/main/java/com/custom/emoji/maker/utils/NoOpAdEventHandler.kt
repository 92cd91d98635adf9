/*
 * Supplies two shared ad-event callbacks that ignore every event; the private constructor allows
 * no other instances.
 */
package com.custom.emoji.maker.utils

class NoOpAdEventHandler private constructor(
    private val kind: Int
) : (ToponAd, AdEvent) -> Unit {
    override fun invoke(ad: ToponAd, event: AdEvent) {
    }

    companion object {
        @JvmField
        val ignoringInstance = NoOpAdEventHandler(0)

        @JvmField
        val defaultHandler = NoOpAdEventHandler(1)
    }
}
