package com.custom.emoji.maker.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.random.Random

/**
 * Adds six random entries to the provided `SnapshotStateList` from the provided source list.
 */
class RandomEmojiPicker(
    private val output: SnapshotStateList<Any>,
    private val source: List<Any>
) {
    fun pick() {
        // Draws with replacement, so repeats are possible; an empty source makes random() throw
        // NoSuchElementException.
        repeat(6) {
            output.add(source.random(Random.Default))
        }
    }
}
