/*
 * Holds id-selected callbacks in the companion, two of which return MMKV instances: id 0 opens the
 * "EmojiMaker" store and the fallback opens "UnlockLib". Results come back as Any, so callers must
 * cast them.
 */
package com.custom.emoji.maker

import com.tencent.mmkv.MMKV

class MmkvStoreLambda(private val id: Int): Function0<Any> {

    // Only ids 0 and 9 open MMKV stores; id 5 yields 2 and the rest are no-op callbacks
    override fun invoke(): Any {
        // The else branch also catches ids below 0 or above 9, so for example -1 opens UnlockLib
        // too.
        return when (id) {
            0 -> MMKV.mmkvWithID("EmojiMaker")
            1, 2, 3, 4, 6, 7, 8 -> Unit
            5 -> 2
            else -> MMKV.mmkvWithID("UnlockLib")
        }
    }

    companion object {
        val EMOJI_MAKER = MmkvStoreLambda(0)
        val LAMBDA_1 = MmkvStoreLambda(1)
        val LAMBDA_2 = MmkvStoreLambda(2)
        val LAMBDA_3 = MmkvStoreLambda(3)
        val LAMBDA_4 = MmkvStoreLambda(4)
        val LAMBDA_5 = MmkvStoreLambda(5)
        val LAMBDA_6 = MmkvStoreLambda(6)
        val LAMBDA_7 = MmkvStoreLambda(7)
        val LAMBDA_8 = MmkvStoreLambda(8)
        val UNLOCK_LIB = MmkvStoreLambda(9)
    }
}
